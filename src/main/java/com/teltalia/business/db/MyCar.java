/*
 * Holds one row of the MYCAR table as a mutable bean with a string key and four string fields,
 * read and written through plain getters and setters.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table MYCAR by MyCarDao.
 */
public class MyCar {

    /**
     * A string key supplied by the caller; MyCarDao never generates it.
     */
    private String id;
    private String pai;
    private String carname;
    private String chejia;
    private String fadongji;

    public MyCar() {
    }

    /**
     * Takes all five values in MYCAR column order, the order in which MyCarDao's cursor reader
     * passes them.
     */
    public MyCar(String id, String pai, String carname, String chejia, String fadongji) {
        this.id = id;
        this.pai = pai;
        this.carname = carname;
        this.chejia = chejia;
        this.fadongji = fadongji;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPai() {
        return pai;
    }

    public void setPai(String pai) {
        this.pai = pai;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getChejia() {
        return chejia;
    }

    public void setChejia(String chejia) {
        this.chejia = chejia;
    }

    public String getFadongji() {
        return fadongji;
    }

    public void setFadongji(String fadongji) {
        this.fadongji = fadongji;
    }
}
