/*
 * Maps Citys objects to the CITYS SQLite table for greenDAO's AbstractDao, which calls these
 * overrides on insert, load and refresh. The Long key lives in _id; city name and code are TEXT
 * columns that may be NULL. createTable, bindValues, the cursor reads and Properties must keep the
 * same column order: id, city_name, city_code.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "CITYS".
*/
public class CitysDao extends AbstractDao<Citys, Long> {

    public static final String TABLENAME = "CITYS";

    public CitysDao(DaoConfig config) {
        super(config);
    }
    
    public CitysDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CITYS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CITY_NAME' TEXT," + // 1: city_name
                "'CITY_CODE' TEXT);"); // 2: city_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CITYS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Citys entity) {
        // Clearing first matters because the statement is reused: each null field below is
        // skipped, and an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null, so SQLite assigns the row id and updateKeyAfterInsert stores it
        // back on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(2, city_name);
        }
 
        String city_code = entity.getCity_code();
        if (city_code != null) {
            stmt.bindString(3, city_code);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Citys readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so a NULL cell becomes a Java null; the id comes from
        // column offset, the name and code from offset+1 and offset+2.
        Citys entity = new Citys( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // city_code
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Citys entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, so a refresh also clears
        // fields whose columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Citys entity, long rowId) {
        // After an insert the generated row id is written into the entity, so later updates and
        // deletes address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Citys entity) {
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
  public static final Property City_name;
  public static final Property City_code;

   static
   {
      Id = new Property(0, Long.class, "id", true, "_id");
      City_name = new Property(1, String.class, "city_name", false, "CITY_NAME");
      City_code = new Property(2, String.class, "city_code", false, "CITY_CODE");
   }
}
}
