/*
 * Maps Weizhang objects to rows of the SQLite table WEIZHANG through greenrobot's AbstractDao,
 * keyed by the Long _id column. createTable and dropTable manage the schema. bindValues writes an
 * entity into a prepared statement at 1-based parameter positions, while readKey and the two
 * readEntity methods read a row from a cursor at 0-based column offsets. All of them, and
 * Properties, follow the column order of createTable, so a column added or moved must be changed
 * in each. After an insert, updateKeyAfterInsert copies the new row id into the entity.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "WEIZHANG".
*/
public class WeizhangDao extends AbstractDao<Weizhang, Long> {

    public static final String TABLENAME = "WEIZHANG";

    public WeizhangDao(DaoConfig config) {
        super(config);
    }
    
    public WeizhangDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite rejects it in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'WEIZHANG' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PROVINCE_NAME' TEXT," + // 1: province_name
                "'PROVINCE_ID' TEXT," + // 2: province_id
                "'CITY_ID' TEXT," + // 3: city_id
                "'CITY_NAME' TEXT," + // 4: city_name
                "'CITY_ABBR' TEXT," + // 5: city_abbr
                "'CITY_CHEJIA' INTEGER NOT NULL ," + // 6: city_chejia
                "'CITY_FADONGJI' INTEGER NOT NULL );"); // 7: city_fadongji
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WEIZHANG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Weizhang entity) {
        // A statement can be bound again for another entity; since a null field below skips its
        // bind, clearing first makes that parameter NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the row id for the INTEGER PRIMARY
        // KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String province_name = entity.getProvince_name();
        if (province_name != null) {
            stmt.bindString(2, province_name);
        }
 
        String province_id = entity.getProvince_id();
        if (province_id != null) {
            stmt.bindString(3, province_id);
        }
 
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(4, city_id);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(5, city_name);
        }
 
        String city_abbr = entity.getCity_abbr();
        if (city_abbr != null) {
            stmt.bindString(6, city_abbr);
        }
        // The int fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(7, entity.getCity_chejia());
        stmt.bindLong(8, entity.getCity_fadongji());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; _id is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Weizhang readEntity(Cursor cursor, int offset) {
        // Columns 6 and 7 are read without a null check because they are NOT NULL; every other
        // column yields null for SQL NULL.
        Weizhang entity = new Weizhang( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // province_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city_abbr
            cursor.getInt(offset + 6), // city_chejia
            cursor.getInt(offset + 7) // city_fadongji
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Weizhang entity, int offset) {
        // Same column mapping as the constructor-based readEntity, but it overwrites all eight
        // fields of an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvince_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvince_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity_abbr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity_chejia(cursor.getInt(offset + 6));
        entity.setCity_fadongji(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Weizhang entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets later updates and deletes
        // of this object address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Weizhang entity) {
        // A null entity has no key, so null is returned rather than throwing.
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

/**
 * Column metadata for queries: each Property holds the column's ordinal, Java type, field name,
 * whether it is the primary key, and the column name. Each ordinal equals the cursor offset used
 * in readEntity and is one less than the bind position in bindValues.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Province_name;
  public static final Property Province_id;
  public static final Property City_id;
  public static final Property City_name;
  public static final Property City_abbr;
  public static final Property City_chejia;
  public static final Property City_fadongji;

   static
   {
      Id = new Property(0, Long.class, "id", true, "_id");
      Province_name = new Property(1, String.class, "province_name", false, "PROVINCE_NAME");
      Province_id = new Property(2, String.class, "province_id", false, "PROVINCE_ID");
      City_id = new Property(3, String.class, "city_id", false, "CITY_ID");
      City_name = new Property(4, String.class, "city_name", false, "CITY_NAME");
      City_abbr = new Property(5, String.class, "city_abbr", false, "CITY_ABBR");
      // Integer.TYPE is the primitive int class, matching the int fields of Weizhang.
      City_chejia = new Property(6, Integer.TYPE, "city_chejia", false, "CITY_CHEJIA");
      City_fadongji = new Property(7, Integer.TYPE, "city_fadongji", false, "CITY_FADONGJI");
   }
}
}
