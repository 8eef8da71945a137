/*
 * Maps OrdersItem beans to the ORDERSITEM table through greenDAO's AbstractDao, keyed by the
 * caller-supplied text ID. bindValues writes seven fields to parameters 1 to 7, and the readEntity
 * methods read them back from columns offset+0 to offset+6. These numbers, the column order in
 * createTable and the Properties ordinals must agree, so a new column has to be added in all of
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
 * DAO for table "ORDERSITEM".
*/
public class OrdersItemDao extends AbstractDao<OrdersItem, String> {

    public static final String TABLENAME = "ORDERSITEM";

    public OrdersItemDao(DaoConfig config) {
        super(config);
    }
    
    public OrdersItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATE and HAS_QUAN are NOT NULL, matching the primitive int and boolean fields that
        // bindValues always binds; the other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'ORDERSITEM' (" + //
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'DATE' TEXT," + // 1: date
                "'PRICE' TEXT," + // 2: price
                "'STATE' INTEGER NOT NULL ," + // 3: state
                "'TEXT' TEXT," + // 4: text
                "'TITLE' TEXT," + // 5: title
                "'HAS_QUAN' INTEGER NOT NULL );"); // 6: hasQuan
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS 'ORDERSITEM'.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ORDERSITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrdersItem entity) {
        // Every parameter starts as NULL, so nullable fields skipped below are stored as NULL
        // rather than as stale values.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
        // state has no null check because an int always holds a value; for example, state 2 is
        // bound as the integer 2.
        stmt.bindLong(4, entity.getState());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
        // hasQuan is bound as 1 for true and 0 for false.
        stmt.bindLong(7, entity.getHasQuan() ? 1l: 0l);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public OrdersItem readEntity(Cursor cursor, int offset) {
        // state is read with getInt, and hasQuan counts any nonzero value as true, so a stored 0
        // gives false and 1 gives true. The text columns are null-checked first.
        OrdersItem entity = new OrdersItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // price
            cursor.getInt(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.getShort(offset + 6) != 0 // hasQuan
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrdersItem entity, int offset) {
        // Refills an existing bean with the same mapping.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHasQuan(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(OrdersItem entity, long rowId) {
        // The table's key is TEXT, not the rowid, so the insert's rowId is ignored and the
        // caller's id is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OrdersItem entity) {
        // A null entity gives a null key.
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
 * Query descriptors. State uses Integer.TYPE and HasQuan uses Boolean.TYPE to match the primitive
 * fields, and Id is the only primary key; HasQuan maps the camel-case field to the HAS_QUAN
 * column.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Date;
  public static final Property Price;
  public static final Property State;
  public static final Property Text;
  public static final Property Title;
  public static final Property HasQuan;

   static
   {
      Id = new Property(0, String.class, "id", true, "ID");
      Date = new Property(1, String.class, "date", false, "DATE");
      Price = new Property(2, String.class, "price", false, "PRICE");
      State = new Property(3, Integer.TYPE, "state", false, "STATE");
      Text = new Property(4, String.class, "text", false, "TEXT");
      Title = new Property(5, String.class, "title", false, "TITLE");
      HasQuan = new Property(6, Boolean.TYPE, "hasQuan", false, "HAS_QUAN");
   }
}
}
