/*
 * Holds one row of PROMOTIONITEM: a Long id plus image, link and title strings. PromotionItemDao
 * fills it through the four-argument constructor in column order and reads it through the getters.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table PROMOTIONITEM by PromotionItemDao.
 */
public class PromotionItem {

    /**
     * Boxed so null can mean no key yet; after an insert the DAO sets it to the row id SQLite
     * assigned.
     */
    private Long id;
    private String img;
    private String link;
    private String title;

    public PromotionItem() {
    }

    public PromotionItem(Long id, String img, String link, String title) {
        this.id = id;
        this.img = img;
        this.link = link;
        this.title = title;
    }

    public PromotionItem(String img, String link, String title) {
        this.img = img;
        this.link = link;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
