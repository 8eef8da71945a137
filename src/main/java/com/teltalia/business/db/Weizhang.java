/*
 * Plain holder for one row of table WEIZHANG. WeizhangDao reads the row's eight columns into it
 * through the full constructor or through the setters, and writes them back through the getters.
 * The six object fields may be null and are then stored as SQL NULL; the two int fields map to NOT
 * NULL columns.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table WEIZHANG by WeizhangDao.
 */
public class Weizhang {

    /**
     * Primary key, column _id; null until the row is inserted, when
     * WeizhangDao.updateKeyAfterInsert sets it to the new row id.
     */
    private Long id;
    private String province_name;
    private String province_id;
    private String city_id;
    private String city_name;
    private String city_abbr;
    /**
     * Stored in a NOT NULL INTEGER column, so an unset value is written as 0 rather than NULL; the
     * same holds for city_fadongji.
     */
    private int city_chejia;
    private int city_fadongji;

    public Weizhang() {
    }

    /**
     * Parameter order matches the column order 0 to 7 that WeizhangDao.readEntity passes, so
     * reordering either one breaks the mapping.
     */
    public Weizhang(Long id, String province_name, String province_id, String city_id, String city_name, String city_abbr, int city_chejia, int city_fadongji) {
        this.id = id;
        this.province_name = province_name;
        this.province_id = province_id;
        this.city_id = city_id;
        this.city_name = city_name;
        this.city_abbr = city_abbr;
        this.city_chejia = city_chejia;
        this.city_fadongji = city_fadongji;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_abbr() {
        return city_abbr;
    }

    public void setCity_abbr(String city_abbr) {
        this.city_abbr = city_abbr;
    }

    public int getCity_chejia() {
        return city_chejia;
    }

    public void setCity_chejia(int city_chejia) {
        this.city_chejia = city_chejia;
    }

    public int getCity_fadongji() {
        return city_fadongji;
    }

    public void setCity_fadongji(int city_fadongji) {
        this.city_fadongji = city_fadongji;
    }
}
