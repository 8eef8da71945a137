/*
 * Maps Comments objects to the COMMENTS SQLite table for greenDAO's AbstractDao, which calls these
 * overrides to insert, load and refresh rows. Unlike the row-id DAOs, the key is the caller's own
 * text ID column, so nothing is generated on insert. All eight columns are TEXT and may be NULL;
 * binding skips nulls and reading turns NULL cells back into null. Column order is shared by
 * createTable, bindValues, readEntity and Properties and must change in all of them together.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "COMMENTS".
*/
public class CommentsDao extends AbstractDao<Comments, String> {

    public static final String TABLENAME = "COMMENTS";

    public CommentsDao(DaoConfig config) {
        super(config);
    }
    
    public CommentsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key, so SQLite does not generate it as it would for an INTEGER
        // PRIMARY KEY; the other seven columns carry no constraints.
        db.execSQL("CREATE TABLE " + constraint + "'COMMENTS' (" + //
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'DATE' TEXT," + // 1: date
                "'SCORE' TEXT," + // 2: score
                "'TEXT' TEXT," + // 3: text
                "'USER' TEXT," + // 4: user
                "'USER_IMAGE' TEXT," + // 5: user_image
                "'USER_LOGINID' TEXT," + // 6: user_loginid
                "'USER_NAME' TEXT);"); // 7: user_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COMMENTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Comments entity) {
        // The statement is reused between entities; clearing it makes each skipped null field
        // below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Parameter indexes are 1-based: id is 1 and user_name is 8, one higher than the 0-based
        // cursor positions used when reading.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(3, score);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(5, user);
        }
 
        String user_image = entity.getUser_image();
        if (user_image != null) {
            stmt.bindString(6, user_image);
        }
 
        String user_loginid = entity.getUser_loginid();
        if (user_loginid != null) {
            stmt.bindString(7, user_loginid);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(8, user_name);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, at offset; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Comments readEntity(Cursor cursor, int offset) {
        // Each of the eight columns is read at offset plus its position, e.g. with offset 2 the
        // text comes from column 5; NULL cells become null fields.
        Comments entity = new Comments( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // score
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_loginid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // user_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comments entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field, the id included, from
        // the cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_image(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_loginid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Comments entity, long rowId) {
        // The row id is ignored: the key is the text id already on the entity, so it is returned
        // unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Comments entity) {
        // A null entity yields a null key instead of throwing.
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
  public static final Property Score;
  public static final Property Text;
  public static final Property User;
  public static final Property User_image;
  public static final Property User_loginid;
  public static final Property User_name;

   static
   {
      // Ordinals 0 to 7 match the column positions above; only Id is flagged as the primary key,
      // and its column is named ID rather than _id.
      Id = new Property(0, String.class, "id", true, "ID");
      Date = new Property(1, String.class, "date", false, "DATE");
      Score = new Property(2, String.class, "score", false, "SCORE");
      Text = new Property(3, String.class, "text", false, "TEXT");
      User = new Property(4, String.class, "user", false, "USER");
      User_image = new Property(5, String.class, "user_image", false, "USER_IMAGE");
      User_loginid = new Property(6, String.class, "user_loginid", false, "USER_LOGINID");
      User_name = new Property(7, String.class, "user_name", false, "USER_NAME");
   }
}
}
