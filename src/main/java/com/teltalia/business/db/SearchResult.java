/*
 * Holds one row of SEARCHRESULT: twelve String fields and one primitive boolean, has_promotion.
 * SearchResultDao fills it through the thirteen-argument constructor, whose parameter order
 * matches the table's column order, and reads it back through the getters when binding.
 * Numeric-looking values such as score, cmtcnt, distance and price are kept as text and are not
 * parsed here.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table SEARCHRESULT by SearchResultDao.
 */
public class SearchResult {

    /**
     * Text primary key supplied by the caller; the DAO does not set it after insert.
     */
    private String id;
    private String title;
    private String location;
    private String score;
    private String cmtcnt;
    private String img;
    private String desc;
    private String distance;
    /**
     * Primitive, so it is false on a new object and can never be null; the DAO stores it as 1 or 0
     * in a NOT NULL column.
     */
    private boolean has_promotion;
    private String order;
    private String link;
    private String price;
    private String addr;

    public SearchResult() {
    }

    /**
     * The ninth argument is the boolean; swapping two String arguments still compiles but puts
     * values into the wrong fields, so callers must follow the column order.
     */
    public SearchResult(String id, String title, String location, String score, String cmtcnt, String img, String desc, String distance, boolean has_promotion, String order, String link, String price, String addr) {
        this.id = id;
        this.title = title;
        this.location = location;
        this.score = score;
        this.cmtcnt = cmtcnt;
        this.img = img;
        this.desc = desc;
        this.distance = distance;
        this.has_promotion = has_promotion;
        this.order = order;
        this.link = link;
        this.price = price;
        this.addr = addr;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCmtcnt() {
        return cmtcnt;
    }

    public void setCmtcnt(String cmtcnt) {
        this.cmtcnt = cmtcnt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Uses the get prefix rather than is; the DAO calls it under this name when binding.
     */
    public boolean getHas_promotion() {
        return has_promotion;
    }

    public void setHas_promotion(boolean has_promotion) {
        this.has_promotion = has_promotion;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
