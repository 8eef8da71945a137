/*
 * Maps Hotwords objects to rows of the HOTWORDS SQLite table through greenrobot's AbstractDao,
 * keyed by a long id. createTable and dropTable run the DDL, bindValues writes an entity's seven
 * fields into a statement, and the two readEntity methods rebuild one from a cursor row. Bind
 * indexes start at 1 while cursor columns start at offset+0, so column n is bind n+1 and cursor
 * offset+n, and the Properties ordinals follow the same order.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "HOTWORDS".
*/
public class HotwordsDao extends AbstractDao<Hotwords, Long> {

    /**
     * Not read by createTable or dropTable, which spell the table name out, so the three must be
     * kept equal.
     */
    public static final String TABLENAME = "HOTWORDS";

    public HotwordsDao(DaoConfig config) {
        super(config);
    }
    
    public HotwordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the SQL starts "CREATE TABLE IF NOT EXISTS 'HOTWORDS' (", so an existing table
        // is left alone instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is an INTEGER PRIMARY KEY, so SQLite makes it the rowid alias, which
        // updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "'HOTWORDS' (" + //
                "'ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'HOTWORDS' TEXT," + // 1: hotwords
                "'EXTRA1' TEXT," + // 2: extra1
                "'EXTRA2' TEXT," + // 3: extra2
                "'EXTRA3' TEXT," + // 4: extra3
                "'EXTRA4' TEXT," + // 5: extra4
                "'EXTRA5' TEXT);"); // 6: extra5
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOTWORDS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Hotwords entity) {
        // Clearing first means a field skipped below is written as NULL rather than a value left
        // bound from an earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String hotwords = entity.getHotwords();
        if (hotwords != null) {
            stmt.bindString(2, hotwords);
        }
 
        String extra1 = entity.getExtra1();
        if (extra1 != null) {
            stmt.bindString(3, extra1);
        }
 
        String extra2 = entity.getExtra2();
        if (extra2 != null) {
            stmt.bindString(4, extra2);
        }
 
        String extra3 = entity.getExtra3();
        if (extra3 != null) {
            stmt.bindString(5, extra3);
        }
 
        String extra4 = entity.getExtra4();
        if (extra4 != null) {
            stmt.bindString(6, extra4);
        }
 
        String extra5 = entity.getExtra5();
        if (extra5 != null) {
            stmt.bindString(7, extra5);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Hotwords entity) {
        // A null entity yields a null key instead of an exception.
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
    
    /** @inheritdoc */
    @Override
    public Hotwords readEntity(Cursor cursor, int offset) {
        // For a row whose EXTRA1 is NULL at offset 0, isNull(2) is true and the third argument is
        // null rather than a string.
        Hotwords entity = new Hotwords( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hotwords
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // extra1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // extra2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // extra3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra4
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // extra5
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Hotwords entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setHotwords(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExtra1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExtra2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtra3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtra5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Hotwords entity, long rowId) {
        // Because ID aliases the rowid, an insert that returns row 42 sets the entity id to 42 and
        // returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

/**
 * Query descriptors giving ordinal, Java type, property name, primary-key flag and column name;
 * the ordinals match the cursor positions in readEntity.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Hotwords;
  public static final Property Extra1;
  public static final Property Extra2;
  public static final Property Extra3;
  public static final Property Extra4;
  public static final Property Extra5;

   static
   {
      Id = new Property(0, Long.TYPE, "id", true, "ID");
      Hotwords = new Property(1, String.class, "hotwords", false, "HOTWORDS");
      Extra1 = new Property(2, String.class, "extra1", false, "EXTRA1");
      Extra2 = new Property(3, String.class, "extra2", false, "EXTRA2");
      Extra3 = new Property(4, String.class, "extra3", false, "EXTRA3");
      Extra4 = new Property(5, String.class, "extra4", false, "EXTRA4");
      Extra5 = new Property(6, String.class, "extra5", false, "EXTRA5");
   }
}
}
