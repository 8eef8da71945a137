package com.teltalia.business.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper
{
    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
        // SQLiteOpenHelper compares this with the stored version to choose onCreate or onUpgrade.
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // Passing false is safe only because onCreate runs on a fresh database.
        DaoMaster.createAllTables(db, false);
    }
}
