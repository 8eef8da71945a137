/*
 * Maps Jokes objects to the eighteen-column JOKES SQLite table through greenrobot's AbstractDao,
 * using the text joke_id as key. createTable and dropTable run the DDL; bindValues copies an
 * entity into a statement for insert or update; the two readEntity methods rebuild an entity from
 * a cursor row, one creating a new object and one overwriting an existing one. Columns declared
 * NOT NULL are bound unconditionally, nullable ones only when their value is non-null, and
 * readEntity mirrors that split with isNull checks. Bind indexes run 1 to 18 and cursor columns
 * offset+0 to offset+17, and the Properties ordinals use the same order, so a column change must
 * be made in all four places.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "JOKES".
*/
public class JokesDao extends AbstractDao<Jokes, String> {

    /**
     * createTable and dropTable write the name out rather than reading this constant, so keep them
     * equal.
     */
    public static final String TABLENAME = "JOKES";

    public JokesDao(DaoConfig config) {
        super(config);
    }
    
    public JokesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the statement starts "CREATE TABLE IF NOT EXISTS 'JOKES' (", so an existing
        // table is kept instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // JOKE_ID is a TEXT primary key, not an INTEGER one, so it is not the rowid alias; this is
        // why updateKeyAfterInsert ignores the row id.
        db.execSQL("CREATE TABLE " + constraint + "'JOKES' (" + //
                "'JOKE_ID' TEXT PRIMARY KEY NOT NULL ," + // 0: joke_id
                "'CATETORY_ID' INTEGER NOT NULL ," + // 1: catetory_id
                "'ARTICLE_ID' TEXT NOT NULL ," + // 2: article_id
                "'CATETORY_NAME' TEXT," + // 3: catetory_name
                "'ARTICLE_NAME' TEXT," + // 4: article_name
                "'SAVE_TIME' INTEGER NOT NULL ," + // 5: save_time
                "'USE_AS_COVER' INTEGER NOT NULL ," + // 6: use_as_cover
                "'IMAGE_URL' TEXT," + // 7: image_url
                "'COLLECT_NUM' INTEGER," + // 8: collect_num
                "'CLICK_NUM' INTEGER," + // 9: click_num
                "'DING_NUM' INTEGER," + // 10: ding_num
                "'SHARE_NUM' INTEGER," + // 11: share_num
                "'JOKE_NAME' TEXT," + // 12: joke_name
                "'JOKE_CONTENT' TEXT," + // 13: joke_content
                "'USER_NICKNAME' TEXT," + // 14: user_nickname
                "'USER_PHOTO_URL' TEXT," + // 15: user_photo_url
                "'ARTICLE_JOKE_COUNT' INTEGER NOT NULL ," + // 16: article_joke_count
                "'ARTICLE_JOKE_CURRENT_INDEX' INTEGER NOT NULL );"); // 17: article_joke_current_index
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'JOKES'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Jokes entity) {
        // Clearing first makes every nullable field skipped below end up NULL instead of keeping a
        // value bound earlier on the same statement.
        stmt.clearBindings();
        // Key, category id and article id are bound without null checks because their columns are
        // NOT NULL; Android's bindString rejects null, so joke_id and article_id must be set
        // before an insert.
        stmt.bindString(1, entity.getJoke_id());
        stmt.bindLong(2, entity.getCatetory_id());
        stmt.bindString(3, entity.getArticle_id());
 
        String catetory_name = entity.getCatetory_name();
        if (catetory_name != null) {
            stmt.bindString(4, catetory_name);
        }
 
        String article_name = entity.getArticle_name();
        if (article_name != null) {
            stmt.bindString(5, article_name);
        }
        // save_time is a primitive long, so there is always a value to bind.
        stmt.bindLong(6, entity.getSave_time());
        // The boolean goes in as 1 or 0, since the column is an INTEGER; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(7, entity.getUse_as_cover() ? 1L: 0L);
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(8, image_url);
        }
 
        // Counters are boxed Long; the null check comes before bindLong so a missing count is left
        // NULL instead of unboxing null.
        Long collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindLong(9, collect_num);
        }
 
        Long click_num = entity.getClick_num();
        if (click_num != null) {
            stmt.bindLong(10, click_num);
        }
 
        Long ding_num = entity.getDing_num();
        if (ding_num != null) {
            stmt.bindLong(11, ding_num);
        }
 
        Long share_num = entity.getShare_num();
        if (share_num != null) {
            stmt.bindLong(12, share_num);
        }
 
        String joke_name = entity.getJoke_name();
        if (joke_name != null) {
            stmt.bindString(13, joke_name);
        }
 
        String joke_content = entity.getJoke_content();
        if (joke_content != null) {
            stmt.bindString(14, joke_content);
        }
 
        String user_nickname = entity.getUser_nickname();
        if (user_nickname != null) {
            stmt.bindString(15, user_nickname);
        }
 
        String user_photo_url = entity.getUser_photo_url();
        if (user_photo_url != null) {
            stmt.bindString(16, user_photo_url);
        }
        // The two ints close the list at bind indexes 17 and 18, which are columns 16 and 17 in
        // createTable's numbering.
        stmt.bindLong(17, entity.getArticle_joke_count());
        stmt.bindLong(18, entity.getArticle_joke_current_index());
    }

    /** @inheritdoc */
    @Override
    public String getKey(Jokes entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getJoke_id();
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
    public Jokes readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; for example, at offset 0 a row with CLICK_NUM NULL gives
        // click_num null, while a row with USE_AS_COVER 1 gives use_as_cover true.
        Jokes entity = new Jokes( //
            cursor.getString(offset + 0), // joke_id
            cursor.getLong(offset + 1), // catetory_id
            cursor.getString(offset + 2), // article_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catetory_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // article_name
            cursor.getLong(offset + 5), // save_time
            cursor.getShort(offset + 6) != 0, // use_as_cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image_url
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // collect_num
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // click_num
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // ding_num
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // share_num
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // joke_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // joke_content
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_nickname
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user_photo_url
            cursor.getInt(offset + 16), // article_joke_count
            cursor.getInt(offset + 17) // article_joke_current_index
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Jokes entity, int offset) {
        // Overwrites every field of an existing object, the key included, with the same column
        // mapping as the constructor form.
        entity.setJoke_id(cursor.getString(offset + 0));
        entity.setCatetory_id(cursor.getLong(offset + 1));
        entity.setArticle_id(cursor.getString(offset + 2));
        entity.setCatetory_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArticle_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSave_time(cursor.getLong(offset + 5));
        // getShort(...) != 0 maps 0 to false and 1, or any other nonzero value, to true.
        entity.setUse_as_cover(cursor.getShort(offset + 6) != 0);
        entity.setImage_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL counter column becomes null, not 0, so an absent count stays distinguishable from
        // a zero one.
        entity.setCollect_num(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setClick_num(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDing_num(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setShare_num(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setJoke_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setJoke_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_nickname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser_photo_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setArticle_joke_count(cursor.getInt(offset + 16));
        entity.setArticle_joke_current_index(cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Jokes entity, long rowId) {
        // rowId is ignored: the key is the caller-supplied joke_id already in the entity, so
        // nothing is written back and that id is returned.
        return entity.getJoke_id();
    }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string from column offset+0, JOKE_ID.
        return cursor.getString(offset + 0);
    }

/**
 * Query descriptors giving ordinal, Java type, property name, primary-key flag and column name;
 * the ordinals equal the cursor positions used in readEntity.
 */
public static class Properties
{

  public static final Property Joke_id;
  public static final Property Catetory_id;
  public static final Property Article_id;
  public static final Property Catetory_name;
  public static final Property Article_name;
  public static final Property Save_time;
  public static final Property Use_as_cover;
  public static final Property Image_url;
  public static final Property Collect_num;
  public static final Property Click_num;
  public static final Property Ding_num;
  public static final Property Share_num;
  public static final Property Joke_name;
  public static final Property Joke_content;
  public static final Property User_nickname;
  public static final Property User_photo_url;
  public static final Property Article_joke_count;
  public static final Property Article_joke_current_index;

   static
   {
      // Only Joke_id is flagged as primary key.
      Joke_id = new Property(0, String.class, "joke_id", true, "JOKE_ID");
      Catetory_id = new Property(1, Long.TYPE, "catetory_id", false, "CATETORY_ID");
      Article_id = new Property(2, String.class, "article_id", false, "ARTICLE_ID");
      Catetory_name = new Property(3, String.class, "catetory_name", false, "CATETORY_NAME");
      Article_name = new Property(4, String.class, "article_name", false, "ARTICLE_NAME");
      Save_time = new Property(5, Long.TYPE, "save_time", false, "SAVE_TIME");
      // Typed Boolean.TYPE though the column holds 1 or 0; the conversion happens in bindValues
      // and readEntity.
      Use_as_cover = new Property(6, Boolean.TYPE, "use_as_cover", false, "USE_AS_COVER");
      Image_url = new Property(7, String.class, "image_url", false, "IMAGE_URL");
      // The counters use Long.class, the boxed type, matching their nullable columns; the NOT NULL
      // ones use primitive types.
      Collect_num = new Property(8, Long.class, "collect_num", false, "COLLECT_NUM");
      Click_num = new Property(9, Long.class, "click_num", false, "CLICK_NUM");
      Ding_num = new Property(10, Long.class, "ding_num", false, "DING_NUM");
      Share_num = new Property(11, Long.class, "share_num", false, "SHARE_NUM");
      Joke_name = new Property(12, String.class, "joke_name", false, "JOKE_NAME");
      Joke_content = new Property(13, String.class, "joke_content", false, "JOKE_CONTENT");
      User_nickname = new Property(14, String.class, "user_nickname", false, "USER_NICKNAME");
      User_photo_url = new Property(15, String.class, "user_photo_url", false, "USER_PHOTO_URL");
      Article_joke_count = new Property(16, Integer.TYPE, "article_joke_count", false, "ARTICLE_JOKE_COUNT");
      Article_joke_current_index = new Property(17, Integer.TYPE, "article_joke_current_index", false, "ARTICLE_JOKE_CURRENT_INDEX");
   }
}
}
