/*
 * Holds one row of STATISTICORDER: a Long key with date, amount, count and text values all kept as
 * Strings. StatisticOrderDao creates it through the five-argument constructor in column order and
 * reads it through the getters.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table STATISTICORDER by StatisticOrderDao.
 */
public class StatisticOrder {

    /**
     * Boxed so it can be null before insert; the DAO then sets it to the row id SQLite assigns.
     */
    private Long id;
    private String date;
    private String amount;
    private String count;
    private String text;

    public StatisticOrder() {
    }

    public StatisticOrder(Long id, String date, String amount, String count, String text) {
        this.id = id;
        this.date = date;
        this.amount = amount;
        this.count = count;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
