/*
 * Maps ProductData objects to and from the PRODUCTDATA SQLite table for greenDAO's AbstractDao,
 * keyed by the String id. createTable and dropTable issue the DDL, bindValues writes an entity
 * into a prepared statement, and readKey plus the two readEntity methods turn a cursor row back
 * into objects. All of them rely on one column order, id through detail_link at positions 0 to 5,
 * which the Properties ordinals repeat, so moving a column means changing every one of them
 * together.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "PRODUCTDATA".
*/
public class ProductDataDao extends AbstractDao<ProductData, String> {

    public static final String TABLENAME = "PRODUCTDATA";

    public ProductDataDao(DaoConfig config) {
        super(config);
    }
    
    public ProductDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key rather than an INTEGER one, so SQLite does not derive it from
        // the rowid and the caller must supply it.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCTDATA' (" + //
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'DESCIPTION' TEXT," + // 2: desciption
                "'PRICE' TEXT," + // 3: price
                "'BILL_LINK' TEXT," + // 4: bill_link
                "'DETAIL_LINK' TEXT);"); // 5: detail_link
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRODUCTDATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ProductData entity) {
        // The statement is reused across entities; clearing it first means a null field leaves its
        // parameter unbound, which SQLite stores as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, one above the column position, so id at position 0
            // binds to index 1 and detail_link at 5 binds to 6.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desciption = entity.getDesciption();
        if (desciption != null) {
            stmt.bindString(3, desciption);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(4, price);
        }
 
        String bill_link = entity.getBill_link();
        if (bill_link != null) {
            stmt.bindString(5, bill_link);
        }
 
        String detail_link = entity.getDetail_link();
        if (detail_link != null) {
            stmt.bindString(6, detail_link);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this table's columns begin; with offset 3 the key is
        // read from column 3, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ProductData readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that NULL stays null; positions run from
        // offset plus 0 to offset plus 5 in table order.
        ProductData entity = new ProductData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desciption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // price
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bill_link
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // detail_link
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProductData entity, int offset) {
        // Fills an existing object in place from the same positions, overwriting every field, with
        // null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesciption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBill_link(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetail_link(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(ProductData entity, long rowId) {
        // The rowId of the insert is ignored and the entity's own id is returned, so an entity
        // inserted without an id reports a null key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ProductData entity) {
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
        // Tells AbstractDao that objects of this type may be updated in place.
        return true;
    }

/**
 * Column metadata for building queries: each Property holds the ordinal, Java type, field name,
 * primary-key flag and column name, and the ordinals must match the positions used above.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Title;
  public static final Property Desciption;
  public static final Property Price;
  public static final Property Bill_link;
  public static final Property Detail_link;

   static
   {
      Id = new Property(0, String.class, "id", true, "ID");
      Title = new Property(1, String.class, "title", false, "TITLE");
      Desciption = new Property(2, String.class, "desciption", false, "DESCIPTION");
      Price = new Property(3, String.class, "price", false, "PRICE");
      Bill_link = new Property(4, String.class, "bill_link", false, "BILL_LINK");
      Detail_link = new Property(5, String.class, "detail_link", false, "DETAIL_LINK");
   }
}
}
