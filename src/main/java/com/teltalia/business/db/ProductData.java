/*
 * Holds one row of the PRODUCTDATA table as plain mutable fields, with every value, price
 * included, kept as a String. ProductDataDao builds instances through the six-argument constructor
 * when reading rows and reads them back through the getters when binding statements, so the fields
 * follow the column order id, title, desciption, price, bill_link, detail_link.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table PRODUCTDATA by ProductDataDao.
 */
public class ProductData {

    /**
     * Primary key stored as text; the DAO never fills it in after an insert, so the caller must
     * set it before saving.
     */
    private String id;
    private String title;
    private String desciption;
    private String price;
    private String bill_link;
    private String detail_link;

    public ProductData() {
    }

    public ProductData(String id, String title, String desciption, String price, String bill_link, String detail_link) {
        this.id = id;
        this.title = title;
        this.desciption = desciption;
        this.price = price;
        this.bill_link = bill_link;
        this.detail_link = detail_link;
    }

    /**
     * Leaves id and desciption null, so an object built here has no key until setId is called.
     */
    public ProductData(String title, String bill_link, String detail_link, String price) {
        this.title = title;
        this.bill_link = bill_link;
        this.detail_link = detail_link;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBill_link() {
        return bill_link;
    }

    public void setBill_link(String bill_link) {
        this.bill_link = bill_link;
    }

    public String getDetail_link() {
        return detail_link;
    }

    public void setDetail_link(String detail_link) {
        this.detail_link = detail_link;
    }
}
