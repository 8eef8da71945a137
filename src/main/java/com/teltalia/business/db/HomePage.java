/*
 * Plain data holder for a home page entry, made of text fields plus a nullable resource id. It has
 * no logic: each field is set through the full constructor or a setter, and read back through a
 * getter.
 */
package com.teltalia.business.db;

public class HomePage
{
    private String homepage_type;
    private String img;
    private String title;
    private String link;
    private String badge;
    /**
     * Integer rather than int, so an entry can carry no resource id (null). Unboxing a null here
     * into an int throws a NullPointerException.
     */
    private Integer resID;

    public HomePage()
    {
    }

    /**
     * Stores each argument as given without checks, so null is accepted for every field.
     */
    public HomePage(String homepage_type, String img, String title, String link, String badge, Integer resID)
    {

        this.homepage_type = homepage_type;
        this.img = img;
        this.title = title;
        this.link = link;
        this.badge = badge;
        this.resID = resID;
    }

    public String getBadge()
    {
        return badge;
    }

    public String getHomepage_type()
    {
        return homepage_type;
    }

    public String getImg()
    {
        return img;
    }

    public String getLink()
    {
        return link;
    }

    public Integer getResID()
    {
        return resID;
    }

    public String getTitle()
    {
        return title;
    }

    public void setBadge(String badge)
    {
        this.badge = badge;
    }

    public void setHomepage_type(String homepage_type)
    {
        this.homepage_type = homepage_type;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    public void setResID(Integer resID)
    {
        this.resID = resID;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
