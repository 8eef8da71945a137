/*
 * Maps SearchResult objects to the SEARCHRESULT table for greenDAO's AbstractDao, keyed by the
 * String id. It follows the same pattern as ProductDataDao, with DDL helpers, bindValues for
 * writing, and readKey plus two readEntity methods for reading, over thirteen columns at positions
 * 0 to 12. has_promotion at position 8 is the one non-nullable column: it is always bound and read
 * without a NULL check, while every other column may be NULL. Column positions, bind indexes minus
 * one, constructor argument order and Properties ordinals must stay in step.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "SEARCHRESULT".
*/
public class SearchResultDao extends AbstractDao<SearchResult, String> {

    public static final String TABLENAME = "SEARCHRESULT";

    public SearchResultDao(DaoConfig config) {
        super(config);
    }
    
    public SearchResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so creating a table that already exists
        // then makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is quoted, which lets keyword names such as DESC and ORDER serve as
        // column names; HAS_PROMOTION is NOT NULL to match the primitive boolean field.
        db.execSQL("CREATE TABLE " + constraint + "'SEARCHRESULT' (" + //
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'LOCATION' TEXT," + // 2: location
                "'SCORE' TEXT," + // 3: score
                "'CMTCNT' TEXT," + // 4: cmtcnt
                "'IMG' TEXT," + // 5: img
                "'DESC' TEXT," + // 6: desc
                "'DISTANCE' TEXT," + // 7: distance
                "'HAS_PROMOTION' INTEGER NOT NULL ," + // 8: has_promotion
                "'ORDER' TEXT," + // 9: order
                "'LINK' TEXT," + // 10: link
                "'PRICE' TEXT," + // 11: price
                "'ADDR' TEXT);"); // 12: addr
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEARCHRESULT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchResult entity) {
        // Clears bindings from the statement's previous use, so each null String field is stored
        // as NULL rather than an earlier entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(3, location);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
 
        String cmtcnt = entity.getCmtcnt();
        if (cmtcnt != null) {
            stmt.bindString(5, cmtcnt);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }
        // Bound without a null check because the field is primitive and the column is NOT NULL;
        // true becomes 1 and false 0.
        stmt.bindLong(9, entity.getHas_promotion() ? 1l: 0l);
 
        String order = entity.getOrder();
        if (order != null) {
            // ORDER sits at position 9, bind index 10; the remaining columns keep the same one-up
            // shift.
            stmt.bindString(10, order);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(11, link);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(12, price);
        }
 
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(13, addr);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key from the first column of this table's part of the cursor, which
        // starts at offset, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SearchResult readEntity(Cursor cursor, int offset) {
        // Builds the entity from positions offset plus 0 to 12; position 8 becomes a boolean
        // through getShort != 0, so a stored 1 gives true and 0 gives false.
        SearchResult entity = new SearchResult( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // location
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // score
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cmtcnt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // distance
            cursor.getShort(offset + 8) != 0, // has_promotion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // order
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // link
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // price
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // addr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchResult entity, int offset) {
        // Overwrites every field of an existing object from the same positions, so String fields
        // whose column is NULL become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCmtcnt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check, since the column is NOT NULL; any nonzero value reads as true.
        entity.setHas_promotion(cursor.getShort(offset + 8) != 0);
        entity.setOrder(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SearchResult entity, long rowId) {
        // Ignores rowId and returns the caller-supplied id, which is null if none was set before
        // insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchResult entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated in place.
        return true;
    }

/**
 * Query metadata; each Property records ordinal, Java type, field name, primary-key flag and
 * column name, and the ordinals must equal the positions used above.
 */
public static class Properties
{

  public static final Property Id;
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
      // Boolean.TYPE is the primitive boolean class, matching the field, where the other
      // properties use String.class.
      Has_promotion = new Property(8, Boolean.TYPE, "has_promotion", false, "HAS_PROMOTION");
      Order = new Property(9, String.class, "order", false, "ORDER");
      Link = new Property(10, String.class, "link", false, "LINK");
      Price = new Property(11, String.class, "price", false, "PRICE");
      Addr = new Property(12, String.class, "addr", false, "ADDR");
   }
}
}
