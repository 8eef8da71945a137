/*
 * Holds one row of the HOTWORDS table as a mutable bean: a numeric key, a hotwords string and five
 * extra string slots, each with a plain getter and setter. Code that uses it fills it through the
 * full constructor or the setters and reads it back through the getters.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table HOTWORDS by HotwordsDao.
 */
public class Hotwords {

    /**
     * Primitive long, so an unset key reads as 0 rather than null, unlike the boxed Long keys of
     * MyAccount and Orders.
     */
    private long id;
    private String hotwords;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;

    public Hotwords() {
    }

    /**
     * Sets all seven fields at once, in declaration order.
     */
    public Hotwords(long id, String hotwords, String extra1, String extra2, String extra3, String extra4, String extra5) {
        this.id = id;
        this.hotwords = hotwords;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHotwords() {
        return hotwords;
    }

    public void setHotwords(String hotwords) {
        this.hotwords = hotwords;
    }

    public String getExtra1() {
        return extra1;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }
}
