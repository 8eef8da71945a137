/*
 * Maps MyAccount beans to the MYACCOUNT table through greenDAO's AbstractDao, with a Long key
 * stored in the _id column. bindValues writes the seven fields to parameters 1 to 7, and the
 * readEntity methods read them from columns offset+0 to offset+6. Parameter numbers, cursor
 * indexes, createTable's column order and the Properties ordinals must therefore stay in step. A
 * bean inserted without an id gets one from SQLite, and updateKeyAfterInsert copies that value
 * back into the bean.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "MYACCOUNT".
*/
public class MyAccountDao extends AbstractDao<MyAccount, Long> {

    public static final String TABLENAME = "MYACCOUNT";

    public MyAccountDao(DaoConfig config) {
        super(config);
    }
    
    public MyAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY makes the key an alias of SQLite's rowid, so inserting a row
        // with NULL there lets SQLite pick the next integer. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'MYACCOUNT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IMAGE' TEXT," + // 1: image
                "'NICKNAME' TEXT," + // 2: nickname
                "'DESCIPTION' TEXT," + // 3: desciption
                "'PHONE' TEXT," + // 4: phone
                "'MESSAGES' TEXT," + // 5: messages
                "'BALANCE' TEXT);"); // 6: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MYACCOUNT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MyAccount entity) {
        // Clearing first makes every parameter NULL, so a null field below is written as NULL
        // rather than as a value left over from the previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String desciption = entity.getDesciption();
        if (desciption != null) {
            stmt.bindString(4, desciption);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String messages = entity.getMessages();
        if (messages != null) {
            stmt.bindString(6, messages);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(7, balance);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL _id yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MyAccount readEntity(Cursor cursor, int offset) {
        // Builds a new bean from columns offset+0 to offset+6, each null-checked so SQL NULL stays
        // null in the bean.
        MyAccount entity = new MyAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // image
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desciption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messages
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // balance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyAccount entity, int offset) {
        // Refills an existing bean with the same mapping instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesciption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessages(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBalance(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MyAccount entity, long rowId) {
        // Here the rowid from the insert is the key itself: a bean with a null id that SQLite
        // stores as row 12 gets its id set to 12, and 12 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyAccount entity) {
        // Returns null both for a null entity and for one whose id has not been set yet.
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
 * Query descriptors. Id maps to the lowercase _id column and is the only one flagged as primary
 * key; the rest use upper-case column names.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Image;
  public static final Property Nickname;
  public static final Property Desciption;
  public static final Property Phone;
  public static final Property Messages;
  public static final Property Balance;

   static
   {
      Id = new Property(0, Long.class, "id", true, "_id");
      Image = new Property(1, String.class, "image", false, "IMAGE");
      Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
      Desciption = new Property(3, String.class, "desciption", false, "DESCIPTION");
      Phone = new Property(4, String.class, "phone", false, "PHONE");
      Messages = new Property(5, String.class, "messages", false, "MESSAGES");
      Balance = new Property(6, String.class, "balance", false, "BALANCE");
   }
}
}
