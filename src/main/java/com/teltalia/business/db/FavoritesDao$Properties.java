package com.teltalia.business.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Favorites.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FavoritesDao$Properties
{
    /**
     * Each Property's first argument is its column position and must match createTable and the
     * cursor offsets in FavoritesDao. Only Id has true for the primary-key flag.
     */
    public static final Property Id;

    static
    {
        // The static block runs at class initialization and assigns each final field exactly once,
        // including the fields declared after it.
        Id = new Property(0, String.class, "id", true, "ID");
        Title = new Property(1, String.class, "title", false, "TITLE");
        Location = new Property(2, String.class, "location", false, "LOCATION");
        Score = new Property(3, String.class, "score", false, "SCORE");
        Cmtcnt = new Property(4, String.class, "cmtcnt", false, "CMTCNT");
        Img = new Property(5, String.class, "img", false, "IMG");
        Desc = new Property(6, String.class, "desc", false, "DESC");
        Distance = new Property(7, String.class, "distance", false, "DISTANCE");
        // boolean.class matches the INTEGER 0/1 storage of HAS_PROMOTION.
        Has_promotion = new Property(8, boolean.class, "has_promotion", false, "HAS_PROMOTION");
        Order = new Property(9, String.class, "order", false, "ORDER");
        Link = new Property(10, String.class, "link", false, "LINK");
        Price = new Property(11, String.class, "price", false, "PRICE");
        Addr = new Property(12, String.class, "addr", false, "ADDR");
        Extra1 = new Property(13, String.class, "extra1", false, "EXTRA1");
        Extra2 = new Property(14, String.class, "extra2", false, "EXTRA2");
        Extra3 = new Property(15, String.class, "extra3", false, "EXTRA3");
        Extra4 = new Property(16, String.class, "extra4", false, "EXTRA4");
        Extra5 = new Property(17, String.class, "extra5", false, "EXTRA5");
    }

    public static final Property Title;
    public static final Property Location;
    public static final Property Score;
    public static final Property Cmtcnt;
    public static final Property Img;
    public static final Property Desc;
    public static final Property Distance;
    public static final Property Has_promotion;
    public static final Property Order;
    public static final Property Link;
    public static final Property Price;
    public static final Property Addr;
    public static final Property Extra1;
    public static final Property Extra2;
    public static final Property Extra3;
    public static final Property Extra4;
    public static final Property Extra5;
}
