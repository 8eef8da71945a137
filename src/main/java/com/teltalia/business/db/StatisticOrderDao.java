/*
 * Maps StatisticOrder objects to the STATISTICORDER table for greenDAO's AbstractDao, keyed by a
 * Long held in an INTEGER PRIMARY KEY column named _id. It works like PromotionItemDao: a null id
 * lets SQLite pick the key on insert, and updateKeyAfterInsert stores that key back in the entity.
 * All readers and writers use the column order _id, DATE, AMOUNT, COUNT, TEXT at positions 0 to 4,
 * matching the Properties ordinals.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "STATISTICORDER".
*/
public class StatisticOrderDao extends AbstractDao<StatisticOrder, Long> {

    public static final String TABLENAME = "STATISTICORDER";

    public StatisticOrderDao(DaoConfig config) {
        super(config);
    }
    
    public StatisticOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so with false an existing table makes the statement
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column named TEXT also has type TEXT; quoting keeps the name an identifier, and _id
        // as INTEGER PRIMARY KEY aliases the rowid.
        db.execSQL("CREATE TABLE " + constraint + "'STATISTICORDER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DATE' TEXT," + // 1: date
                "'AMOUNT' TEXT," + // 2: amount
                "'COUNT' TEXT," + // 3: count
                "'TEXT' TEXT);"); // 4: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'STATISTICORDER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StatisticOrder entity) {
        // Clears the previous entity's bindings so that null fields are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert stores NULL and SQLite generates the key.
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(3, amount);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(4, count);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the Long key at offset, the first column of this table's part of the cursor, or
        // null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public StatisticOrder readEntity(Cursor cursor, int offset) {
        // amount and count are read as the stored strings, with no numeric conversion.
        StatisticOrder entity = new StatisticOrder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // amount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // text
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StatisticOrder entity, int offset) {
        // Overwrites every field of an existing object from the same positions, setting null where
        // a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(StatisticOrder entity, long rowId) {
        // Copies the new row id into the entity and returns it as the key, so an order stored as
        // row 12 then has id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StatisticOrder entity) {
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
  public static final Property Date;
  public static final Property Amount;
  public static final Property Count;
  public static final Property Text;

   static
   {
      // The key property maps field id to column _id, as in the CREATE statement.
      Id = new Property(0, Long.class, "id", true, "_id");
      Date = new Property(1, String.class, "date", false, "DATE");
      Amount = new Property(2, String.class, "amount", false, "AMOUNT");
      Count = new Property(3, String.class, "count", false, "COUNT");
      Text = new Property(4, String.class, "text", false, "TEXT");
   }
}
}
