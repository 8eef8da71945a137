/*
 * Holds one row of the COMMENTS table as eight text fields, keyed by the string id rather than a
 * database row id; CommentsDao binds and reads them in the order the constructor takes them.
 */
package com.teltalia.business.db;

/**
 * Entity mapped to table COMMENTS by CommentsDao.
 */
public class Comments {

    /**
     * The text primary key; CommentsDao never assigns it, so the value set here is the one stored
     * and later used for lookups.
     */
    private String id;
    /**
     * Date, score and the other fields stay strings, exactly as stored in TEXT columns; nothing
     * here parses them.
     */
    private String date;
    private String score;
    private String text;
    private String user;
    private String user_image;
    private String user_loginid;
    private String user_name;

    public Comments() {
    }

    /**
     * Argument order matches the column order id, date, score, text, user, user_image,
     * user_loginid, user_name, which CommentsDao.readEntity relies on.
     */
    public Comments(String id, String date, String score, String text, String user, String user_image, String user_loginid, String user_name) {
        this.id = id;
        this.date = date;
        this.score = score;
        this.text = text;
        this.user = user;
        this.user_image = user_image;
        this.user_loginid = user_loginid;
        this.user_name = user_name;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_loginid() {
        return user_loginid;
    }

    public void setUser_loginid(String user_loginid) {
        this.user_loginid = user_loginid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
