/*
 * Maps MyCar beans to the MYCAR table through greenDAO's AbstractDao, keyed by the caller-supplied
 * text ID. bindValues writes the five fields to parameters 1 to 5, and the readEntity methods read
 * them back from columns offset+0 to offset+4. These numbers, the column order in createTable and
 * the Properties ordinals have to match.
 */
package com.teltalia.business.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/** 
 * DAO for table "MYCAR".
*/
public class MyCarDao extends AbstractDao<MyCar, String> {

    public static final String TABLENAME = "MYCAR";

    public MyCarDao(DaoConfig config) {
        super(config);
    }
    
    public MyCarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All five columns are nullable TEXT. ID is the primary key, but because it is TEXT it is
        // not an alias for SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "'MYCAR' (" + //
                "'ID' TEXT PRIMARY KEY ," + // 0: id
                "'PAI' TEXT," + // 1: pai
                "'CARNAME' TEXT," + // 2: carname
                "'CHEJIA' TEXT," + // 3: chejia
                "'FADONGJI' TEXT);"); // 4: fadongji
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the DROP fails when MYCAR is absent; with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MYCAR'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MyCar entity) {
        // Resets every parameter to NULL, so fields skipped below because they are null are not
        // filled with the values of a previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String pai = entity.getPai();
        if (pai != null) {
            stmt.bindString(2, pai);
        }
 
        String carname = entity.getCarname();
        if (carname != null) {
            stmt.bindString(3, carname);
        }
 
        String chejia = entity.getChejia();
        if (chejia != null) {
            stmt.bindString(4, chejia);
        }
 
        String fadongji = entity.getFadongji();
        if (fadongji != null) {
            stmt.bindString(5, fadongji);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the ID column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MyCar readEntity(Cursor cursor, int offset) {
        // A row whose columns ID, PAI, CARNAME, CHEJIA and FADONGJI start at offset becomes a bean
        // holding those five values in constructor order; NULL columns become null.
        MyCar entity = new MyCar( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pai
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chejia
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // fadongji
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyCar entity, int offset) {
        // Overwrites an existing bean with the same column mapping instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPai(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChejia(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFadongji(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MyCar entity, long rowId) {
        // The rowId of the insert is not the key for this TEXT-keyed table, so it is ignored and
        // the caller's id is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MyCar entity) {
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
 * Descriptors for building queries. Ordinals 0 to 4 match the cursor indexes above, and only Id is
 * marked as primary key.
 */
public static class Properties
{

  public static final Property Id;
  public static final Property Pai;
  public static final Property Carname;
  public static final Property Chejia;
  public static final Property Fadongji;

   static
   {
      Id = new Property(0, String.class, "id", true, "ID");
      Pai = new Property(1, String.class, "pai", false, "PAI");
      Carname = new Property(2, String.class, "carname", false, "CARNAME");
      Chejia = new Property(3, String.class, "chejia", false, "CHEJIA");
      Fadongji = new Property(4, String.class, "fadongji", false, "FADONGJI");
   }
}
}
