/*
 * Maps HomePage objects to the HOMEPAGE SQLite table for greenDAO's AbstractDao, which calls these
 * overrides when it inserts and loads rows. The key type is Void, and every key override returns
 * null. The column order homepage_type, img, title, link, badge, resID is shared by createTable,
 * bindValues, both readEntity methods and Properties, so a moved column must change in all of
 * them.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "HOMEPAGE".
 * The table has no primary key: load, insert and deleteAll work, key operations do not.
*/
public class HomePageDao extends AbstractDao<HomePage, Void> {

    public static final String TABLENAME = "HOMEPAGE";

    public HomePageDao(DaoConfig config) {
        super(config);
    }
    
    public HomePageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable and none is a primary key; RES_ID is INTEGER, the rest TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'HOMEPAGE' (" + //
                "'HOMEPAGE_TYPE' TEXT," + // 0: homepage_type
                "'IMG' TEXT," + // 1: img
                "'TITLE' TEXT," + // 2: title
                "'LINK' TEXT," + // 3: link
                "'BADGE' TEXT," + // 4: badge
                "'RES_ID' INTEGER);"); // 5: resID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOMEPAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HomePage entity) {
        // Clears old bindings from the reused statement, so any field skipped below as null is
        // stored as NULL.
        stmt.clearBindings();
 
        String homepage_type = entity.getHomepage_type();
        if (homepage_type != null) {
            stmt.bindString(1, homepage_type);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(4, link);
        }
 
        String badge = entity.getBadge();
        if (badge != null) {
            stmt.bindString(5, badge);
        }
 
        // resID is a nullable Integer: null leaves RES_ID NULL, otherwise the int is widened to
        // long for bindLong.
        Integer resID = entity.getResID();
        if (resID != null) {
            stmt.bindLong(6, resID);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read from the cursor.
        return null;
    }

    /** @inheritdoc */
    @Override
    public HomePage readEntity(Cursor cursor, int offset) {
        // Reads six columns from offset, e.g. offset 0 gives homepage_type from column 0 and resID
        // from column 5; the isNull check keeps a NULL RES_ID as null instead of reading it as a
        // number.
        HomePage entity = new HomePage( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // homepage_type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // link
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // badge
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // resID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomePage entity, int offset) {
        // Overwrites all six fields of an existing entity in place from the cursor row.
        entity.setHomepage_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBadge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResID(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HomePage entity, long rowId) {
        // Nothing is written back after insert: the row id is discarded because the entity has no
        // key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HomePage entity) {
        // Returns null for every entity, a null one included.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

public static class Properties
{

  public static final Property Homepage_type;
  public static final Property Img;
  public static final Property Title;
  public static final Property Link;
  public static final Property Badge;
  public static final Property ResID;

   static
   {
      // No property is flagged as a primary key; ordinals 0 to 5 follow the column order, and
      // ResID maps to the column RES_ID.
      Homepage_type = new Property(0, String.class, "homepage_type", false, "HOMEPAGE_TYPE");
      Img = new Property(1, String.class, "img", false, "IMG");
      Title = new Property(2, String.class, "title", false, "TITLE");
      Link = new Property(3, String.class, "link", false, "LINK");
      Badge = new Property(4, String.class, "badge", false, "BADGE");
      ResID = new Property(5, Integer.class, "resID", false, "RES_ID");
   }
}
}
