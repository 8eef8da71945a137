package com.teltalia.business.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/** WARNING: Drops all tables on upgrade! Use only during development. */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper
{
    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Every row in every table is lost here; onCreate then rebuilds empty tables at
        // SCHEMA_VERSION.
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Passing true lets tables absent from the old schema be skipped.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
