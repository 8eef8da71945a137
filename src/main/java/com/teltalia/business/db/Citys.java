/*
 * Holds one row of the CITYS table: a nullable row id and two nullable strings, a city name and a
 * city code, which CitysDao stores in that column order.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table CITYS by CitysDao.
 */
public class Citys {

    /**
     * Null until CitysDao inserts the row and copies back the generated row id.
     */
    private Long id;
    private String city_name;
    private String city_code;

    public Citys() {
    }

    public Citys(Long id, String city_name, String city_code) {
        this.id = id;
        this.city_name = city_name;
        this.city_code = city_code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }
}
