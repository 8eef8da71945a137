/*
 * Maps Favorites objects to rows of the FAVORITES table for greenDAO. The table has eighteen
 * columns with a TEXT primary key ID. createTable and dropTable handle the DDL. The rest converts
 * between an entity and a row. bindValues writes fields into a prepared statement at positions 1
 * to 18, and the readEntity pair reads them back from cursor columns offset to offset + 17.
 * Properties describes the same columns for queries. The column order in the CREATE statement, the
 * bind positions, the cursor offsets and the Property ordinals must stay in step: a column added
 * in the middle shifts all four.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * The String type argument is the key type, matching the TEXT ID column rather than a numeric row
 * id.
 */
public class FavoritesDao extends AbstractDao<Favorites, String>
{
    /**
     * Read by greenDAO when it builds the DaoConfig for this DAO, and used as the table name in
     * generated SQL.
     */
    public static final String TABLENAME = "FAVORITES";

    /**
     * Builds a DAO without a session, so it is not registered with any DaoSession.
     */
    public FavoritesDao(DaoConfig config)
    {
        super(config);
    }

    public FavoritesDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists)
    {
        // An empty string gives a plain CREATE TABLE that fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is quoted, which lets SQL keywords such as ORDER and DESC serve as
        // column names. Columns marked NOT NULL match the fields bound and read without a null
        // check below.
        db.execSQL("CREATE TABLE " + constraint + "'FAVORITES' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'TITLE' TEXT NOT NULL ," + // 1: title
                "'LOCATION' TEXT," + // 2: location
                "'SCORE' TEXT," + // 3: score
                "'CMTCNT' TEXT NOT NULL ," + // 4: cmtcnt
                "'IMG' TEXT NOT NULL ," + // 5: img
                "'DESC' TEXT," + // 6: desc
                "'DISTANCE' TEXT," + // 7: distance
                "'HAS_PROMOTION' INTEGER NOT NULL ," + // 8: has_promotion
                "'ORDER' TEXT," + // 9: order
                "'LINK' TEXT," + // 10: link
                "'PRICE' TEXT," + // 11: price
                "'ADDR' TEXT," + // 12: addr
                "'EXTRA1' TEXT," + // 13: extra1
                "'EXTRA2' TEXT," + // 14: extra2
                "'EXTRA3' TEXT," + // 15: extra3
                "'EXTRA4' TEXT," + // 16: extra4
                "'EXTRA5' TEXT);"); // 17: extra5
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists)
    {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAVORITES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Favorites entity)
    {
        // The statement is reused across entities. Clearing first makes any nullable field skipped
        // below bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        // Bind positions are 1-based, one more than the Property ordinal (Id is 0, so it binds at
        // 1). id, title, cmtcnt and img are bound without a null check, so a null in any of them
        // makes bindString throw IllegalArgumentException before any insert runs.
        stmt.bindString(1, entity.getId());
        stmt.bindString(2, entity.getTitle());

        // Nullable columns are bound only when set. A null location leaves position 3 unbound,
        // which SQLite stores as NULL.
        String location = entity.getLocation();
        if (location != null)
        {
            stmt.bindString(3, location);
        }

        String score = entity.getScore();
        if (score != null)
        {
            stmt.bindString(4, score);
        }
        stmt.bindString(5, entity.getCmtcnt());
        stmt.bindString(6, entity.getImg());

        String desc = entity.getDesc();
        if (desc != null)
        {
            stmt.bindString(7, desc);
        }

        String distance = entity.getDistance();
        if (distance != null)
        {
            stmt.bindString(8, distance);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in the INTEGER column.
        // readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getHas_promotion() ? 1l : 0l);

        String order = entity.getOrder();
        if (order != null)
        {
            stmt.bindString(10, order);
        }

        String link = entity.getLink();
        if (link != null)
        {
            stmt.bindString(11, link);
        }

        String price = entity.getPrice();
        if (price != null)
        {
            stmt.bindString(12, price);
        }

        String addr = entity.getAddr();
        if (addr != null)
        {
            stmt.bindString(13, addr);
        }

        String extra1 = entity.getExtra1();
        if (extra1 != null)
        {
            stmt.bindString(14, extra1);
        }

        String extra2 = entity.getExtra2();
        if (extra2 != null)
        {
            stmt.bindString(15, extra2);
        }

        String extra3 = entity.getExtra3();
        if (extra3 != null)
        {
            stmt.bindString(16, extra3);
        }

        String extra4 = entity.getExtra4();
        if (extra4 != null)
        {
            stmt.bindString(17, extra4);
        }

        String extra5 = entity.getExtra5();
        if (extra5 != null)
        {
            stmt.bindString(18, extra5);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset)
    {
        // The key is the first column, so it sits at the offset itself. offset is where this
        // entity's columns start in the row: 0 for a plain query on this table, or later when they
        // follow other columns in a wider row.
        return cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Favorites readEntity(Cursor cursor, int offset)
    {
        // Each constructor argument reads cursor column offset + ordinal. Nullable columns are
        // checked with isNull first, so a stored NULL comes back as Java null. NOT NULL columns
        // are read directly. For example, with offset 0 a row whose HAS_PROMOTION is 1 gives
        // has_promotion true from column 8.
        Favorites entity = new Favorites( //
                cursor.getString(offset + 0), // id
                cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // score
                cursor.getString(offset + 4), // cmtcnt
                cursor.getString(offset + 5), // img
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // distance
                cursor.getShort(offset + 8) != 0, // has_promotion
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // order
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // link
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // price
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // addr
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extra1
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // extra2
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extra3
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // extra4
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // extra5
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Favorites entity, int offset)
    {
        // Overwrites every field of an existing object in place, nulls included, so no value from
        // before the refresh survives. It reads the same column layout as the constructor form
        // above.
        entity.setId(cursor.getString(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCmtcnt(cursor.getString(offset + 4));
        entity.setImg(cursor.getString(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value maps to true, matching the 1/0 written by bindValues.
        entity.setHas_promotion(cursor.getShort(offset + 8) != 0);
        entity.setOrder(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExtra1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtra2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExtra3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtra4(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExtra5(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Favorites entity, long rowId)
    {
        // The row id from SQLite is not used, because the key is the caller-supplied ID string and
        // not the rowid. The entity must already carry its id before insert.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(Favorites entity)
    {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable()
    {
        // True lets greenDAO refresh entities in place through the readEntity overload that takes
        // an existing object.
        return true;
    }

/**
 * Properties of entity Favorites.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties
{
    /**
     * Id is the only Property flagged as primary key (true). Each ordinal equals the cursor offset
     * used in readEntity and is one less than the bind position.
     */
    public static final Property Id;

    /**
     * The static block assigns fields that are declared further down. This compiles because the
     * names are only written on the left of an assignment, and all are set before the class can be
     * used.
     */
    static
    {
        Id = new Property(0, String.class, "id", true, "ID");
        Title = new Property(1, String.class, "title", false, "TITLE");
        Location = new Property(2, String.class, "location", false, "LOCATION");
        Score = new Property(3, String.class, "score", false, "SCORE");
        Cmtcnt = new Property(4, String.class, "cmtcnt", false, "CMTCNT");
        Img = new Property(5, String.class, "img", false, "IMG");
        Desc = new Property(6, String.class, "desc", false, "DESC");
        Distance = new Property(7, String.class, "distance", false, "DISTANCE");
        // boolean.class matches the primitive getter. In SQL it is still the 0/1 INTEGER column,
        // so queries on it compare against numbers.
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
}
