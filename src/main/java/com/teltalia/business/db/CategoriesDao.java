/*
 * Maps Categories objects to the CATEGORIES SQLite table for greenDAO's AbstractDao, which calls
 * these overrides to insert, load and refresh rows. The key is the SQLite row id in _id. The
 * column order id, category_id, is_enable is shared by createTable, the 1-based bindings, the
 * 0-based cursor reads and the Properties ordinals, so a moved column must change in all of them.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "CATEGORIES".
*/
public class CategoriesDao extends AbstractDao<Categories, Long> {

    public static final String TABLENAME = "CATEGORIES";

    public CategoriesDao(DaoConfig config) {
        super(config);
    }
    
    public CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as it is instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CATEGORIES' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CATEGORY_ID' INTEGER NOT NULL ," + // 1: category_id
                "'IS_ENABLE' INTEGER NOT NULL );"); // 2: is_enable
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CATEGORIES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Categories entity) {
        // The statement is reused across entities, so old bindings are cleared first; a parameter
        // skipped below is then stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then picks the next row id for the INTEGER PRIMARY
        // KEY, e.g. 7, which updateKeyAfterInsert copies back onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCategory_id());
        // The boolean is stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(3, entity.getIs_enable() ? 1l: 0l);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Categories readEntity(Cursor cursor, int offset) {
        // Reads from offset onward, so with offset 4 the three fields come from columns 4, 5 and
        // 6; any nonzero is_enable reads back as true.
        Categories entity = new Categories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // category_id
            cursor.getShort(offset + 2) != 0 // is_enable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Categories entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.getInt(offset + 1));
        entity.setIs_enable(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Categories entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Categories entity) {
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
  public static final Property Category_id;
  public static final Property Is_enable;

   static
   {
      Id = new Property(0, Long.class, "id", true, "_id");
      Category_id = new Property(1, Integer.TYPE, "category_id", false, "CATEGORY_ID");
      Is_enable = new Property(2, Boolean.TYPE, "is_enable", false, "IS_ENABLE");
   }
}
}
