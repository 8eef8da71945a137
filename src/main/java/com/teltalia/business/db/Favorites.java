/*
 * Holds one favorited item as eighteen fields, all strings except the boolean has_promotion, with
 * a text id as its key. The full constructor takes the fields in declaration order, so code that
 * builds an instance from stored or received data must pass them in that order; the getters and
 * setters only copy values and do no checks.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table FAVORITES by FavoritesDao.
 */
public class Favorites {

    /**
     * Text key of the favorite; nothing in this class fills it in, so it holds whatever the caller
     * sets.
     */
    private String id;
    private String title;
    private String location;
    /**
     * score, cmtcnt, distance and price are kept as strings exactly as supplied; any arithmetic
     * must parse them first.
     */
    private String score;
    private String cmtcnt;
    private String img;
    private String desc;
    private String distance;
    /**
     * The only primitive field: it defaults to false and can never be null, unlike every other
     * field here.
     */
    private boolean has_promotion;
    private String order;
    private String link;
    private String price;
    private String addr;
    /**
     * extra1 to extra5 are free text slots; this class gives them no fixed meaning.
     */
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;

    /**
     * Leaves every string null and has_promotion false, for callers that fill the fields through
     * setters.
     */
    public Favorites() {
    }

    /**
     * Eighteen arguments in declaration order, from id to extra5, with has_promotion ninth;
     * swapping two string arguments compiles but stores values in the wrong fields.
     */
    public Favorites(String id, String title, String location, String score, String cmtcnt, String img, String desc, String distance, boolean has_promotion, String order, String link, String price, String addr, String extra1, String extra2, String extra3, String extra4, String extra5) {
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
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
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
     * Named getHas_promotion rather than isHas_promotion, keeping the get prefix used for every
     * field.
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
