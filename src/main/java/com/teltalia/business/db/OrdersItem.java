/*
 * Holds one row of the ORDERSITEM table as a mutable bean. It has a string key; string date,
 * price, text and title; a primitive int state; and a primitive boolean hasQuan, each with a plain
 * getter and setter.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table ORDERSITEM by OrdersItemDao.
 */
public class OrdersItem {

    private String id;
    private String date;
    private String price;
    /**
     * Primitive, so it defaults to 0 and can never be null; OrdersItemDao always binds it to the
     * NOT NULL STATE column.
     */
    private int state;
    private String text;
    private String title;
    /**
     * Primitive boolean, which OrdersItemDao stores as 1 or 0 in the NOT NULL HAS_QUAN column.
     */
    private boolean hasQuan;

    public OrdersItem() {
    }

    public OrdersItem(String id, String date, String price, int state, String text, String title, boolean hasQuan) {
        this.id = id;
        this.date = date;
        this.price = price;
        this.state = state;
        this.text = text;
        this.title = title;
        this.hasQuan = hasQuan;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getHasQuan() {
        return hasQuan;
    }

    public void setHasQuan(boolean hasQuan) {
        this.hasQuan = hasQuan;
    }
}
