/*
 * Maps PromotionItem objects to the PROMOTIONITEM table for greenDAO's AbstractDao, keyed by a
 * Long. Unlike ProductDataDao, the key lives in an INTEGER PRIMARY KEY column named _id, so SQLite
 * can choose it on insert and updateKeyAfterInsert copies it back into the entity. Binding,
 * reading and the Properties ordinals all share the column order _id, IMG, LINK, TITLE at
 * positions 0 to 3.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "PROMOTIONITEM".
*/
public class PromotionItemDao extends AbstractDao<PromotionItem, Long> {

    public static final String TABLENAME = "PROMOTIONITEM";

    public PromotionItemDao(DaoConfig config) {
        super(config);
    }
    
    public PromotionItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is an alias for SQLite's rowid, so inserting with a null
        // id makes SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "'PROMOTIONITEM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IMG' TEXT," + // 1: img
                "'LINK' TEXT," + // 2: link
                "'TITLE' TEXT);"); // 3: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PROMOTIONITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PromotionItem entity) {
        // Removes bindings left from the statement's previous use; a null id then stays unbound,
        // that is NULL, which is what lets SQLite generate the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The Long is unboxed here; each bind index is one above its column position.
            stmt.bindLong(1, id);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(2, img);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key with getLong from the first column of this table's part of the cursor,
        // which starts at offset, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PromotionItem readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 3 in table order, each checked for NULL so missing
        // values stay null.
        PromotionItem entity = new PromotionItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // img
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // link
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PromotionItem entity, int offset) {
        // Overwrites every field of an existing object from the same positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PromotionItem entity, long rowId) {
        // Writes the generated key back, so an item inserted with a null id that became row 7
        // afterwards returns 7 from getId.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PromotionItem entity) {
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
        return true;
    }

public static class Properties
{

  public static final Property Id;
  public static final Property Img;
  public static final Property Link;
  public static final Property Title;

   static
   {
      // The primary-key property maps field id to column _id, not ID, matching the CREATE
      // statement.
      Id = new Property(0, Long.class, "id", true, "_id");
      Img = new Property(1, String.class, "img", false, "IMG");
      Link = new Property(2, String.class, "link", false, "LINK");
      Title = new Property(3, String.class, "title", false, "TITLE");
   }
}
}
