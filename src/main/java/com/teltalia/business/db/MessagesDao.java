/*
 * Maps Messages beans to the MESSAGES SQLite table through greenDAO's AbstractDao, keyed by the
 * text ID column. createTable and dropTable manage the schema. bindValues writes a bean's nine
 * fields into statement parameters 1 to 9, and the two readEntity methods read them back from
 * cursor columns offset+0 to offset+8. Parameter numbers, cursor indexes, column order in
 * createTable and the ordinals in Properties must all agree, so adding or moving a column means
 * changing every one of them together.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "MESSAGES".
*/
public class MessagesDao extends AbstractDao<Messages, String> {

    public static final String TABLENAME = "MESSAGES";

    public MessagesDao(DaoConfig config) {
        super(config);
    }
    
    public MessagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'MESSAGES', which
        // does nothing on an existing table; with false it fails if the table is there. SQLite
        // takes the single-quoted names as identifiers here, which lets the keyword FROM serve as
        // a column name. READ is the only NOT NULL column.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGES' (" + //
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'TEXT' TEXT," + // 1: text
                "'LINK' TEXT," + // 2: link
                "'READ' INTEGER NOT NULL ," + // 3: read
                "'DATE' TEXT," + // 4: date
                "'FROM' TEXT," + // 5: from
                "'FROM_LOGINID' TEXT," + // 6: from_loginid
                "'FROM_IMAGE' TEXT," + // 7: from_image
                "'FROM_NAME' TEXT);"); // 8: from_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS 'MESSAGES', which does nothing when the table
        // is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Messages entity) {
        // The statement can be reused across inserts, so clearing first resets every parameter to
        // NULL; a null field skipped below is then written as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
        // read is a primitive boolean and is always bound, as 1 for true and 0 for false, which
        // satisfies the NOT NULL on READ.
        stmt.bindLong(4, entity.getRead() ? 1l: 0l);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(6, from);
        }
 
        String from_loginid = entity.getFrom_loginid();
        if (from_loginid != null) {
            stmt.bindString(7, from_loginid);
        }
 
        String from_image = entity.getFrom_image();
        if (from_image != null) {
            stmt.bindString(8, from_image);
        }
 
        String from_name = entity.getFrom_name();
        if (from_name != null) {
            stmt.bindString(9, from_name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row block at offset; a NULL ID comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Messages readEntity(Cursor cursor, int offset) {
        // Builds a new bean from nine consecutive columns starting at offset. Each text column is
        // null-checked first, while read counts any nonzero value as true, so a stored 1 gives
        // true and 0 gives false.
        Messages entity = new Messages( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // link
            cursor.getShort(offset + 3) != 0, // read
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // from
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // from_loginid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // from_image
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // from_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Messages entity, int offset) {
        // Same mapping as the constructor-based readEntity, but overwrites the fields of an
        // existing bean in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRead(cursor.getShort(offset + 3) != 0);
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrom(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrom_loginid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFrom_image(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrom_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Messages entity, long rowId) {
        // ID is a TEXT key, not SQLite's rowid alias, so the rowId from the insert is ignored and
        // the key the caller set is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Messages entity) {
        // A null entity yields a null key rather than an exception.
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
 * Column descriptors for queries: each Property carries the ordinal used by the cursor readers,
 * the Java type, the field name, a primary-key flag and the SQL column name; only Id is flagged as
 * key.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Text;
  public static final Property Link;
  public static final Property Read;
  public static final Property Date;
  public static final Property From;
  public static final Property From_loginid;
  public static final Property From_image;
  public static final Property From_name;

   static
   {
      Id = new Property(0, String.class, "id", true, "ID");
      Text = new Property(1, String.class, "text", false, "TEXT");
      Link = new Property(2, String.class, "link", false, "LINK");
      Read = new Property(3, Boolean.TYPE, "read", false, "READ");
      Date = new Property(4, String.class, "date", false, "DATE");
      From = new Property(5, String.class, "from", false, "FROM");
      From_loginid = new Property(6, String.class, "from_loginid", false, "FROM_LOGINID");
      From_image = new Property(7, String.class, "from_image", false, "FROM_IMAGE");
      From_name = new Property(8, String.class, "from_name", false, "FROM_NAME");
   }
}
}
