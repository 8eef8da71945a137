/*
 * Defines the SQLite schema as a fixed set of eighteen greenDAO tables and opens sessions over
 * them. createAllTables and dropAllTables call the static DDL of each DAO, and the constructor
 * registers the same DAO classes so that their configs land in daoConfigMap. Each newSession call
 * hands that map to a DaoSession, which copies the configs for its own use. The nested helpers tie
 * SCHEMA_VERSION to Android's SQLiteOpenHelper: a new database gets every table, and DevOpenHelper
 * handles a version change by discarding every table and building the schema again.
 */
package com.teltalia.business.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Master of DAO (schema version 1006): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to the base master. Raising it makes Android call
     * onUpgrade on an existing database whose stored version is lower.
     */
    public static final int SCHEMA_VERSION = 1006;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw an SQLException.
        // With true, existing tables are left untouched and only missing ones are created.
        JokesDao.createTable(db, ifNotExists);
        CategoriesDao.createTable(db, ifNotExists);
        HotwordsDao.createTable(db, ifNotExists);
        SearchResultDao.createTable(db, ifNotExists);
        CitysDao.createTable(db, ifNotExists);
        CommentsDao.createTable(db, ifNotExists);
        FavoritesDao.createTable(db, ifNotExists);
        MessagesDao.createTable(db, ifNotExists);
        OrdersDao.createTable(db, ifNotExists);
        OrdersItemDao.createTable(db, ifNotExists);
        HomePageDao.createTable(db, ifNotExists);
        PromotionItemDao.createTable(db, ifNotExists);
        CouponsItemDao.createTable(db, ifNotExists);
        MyAccountDao.createTable(db, ifNotExists);
        WeizhangDao.createTable(db, ifNotExists);
        MyCarDao.createTable(db, ifNotExists);
        StatisticOrderDao.createTable(db, ifNotExists);
        ProductDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // The DAO list must match createAllTables, or a table created there would survive a drop
        // and make the recreate with ifNotExists false fail.
        JokesDao.dropTable(db, ifExists);
        CategoriesDao.dropTable(db, ifExists);
        HotwordsDao.dropTable(db, ifExists);
        SearchResultDao.dropTable(db, ifExists);
        CitysDao.dropTable(db, ifExists);
        CommentsDao.dropTable(db, ifExists);
        FavoritesDao.dropTable(db, ifExists);
        MessagesDao.dropTable(db, ifExists);
        OrdersDao.dropTable(db, ifExists);
        OrdersItemDao.dropTable(db, ifExists);
        HomePageDao.dropTable(db, ifExists);
        PromotionItemDao.dropTable(db, ifExists);
        CouponsItemDao.dropTable(db, ifExists);
        MyAccountDao.dropTable(db, ifExists);
        WeizhangDao.dropTable(db, ifExists);
        MyCarDao.dropTable(db, ifExists);
        StatisticOrderDao.dropTable(db, ifExists);
        ProductDataDao.dropTable(db, ifExists);
    }

    /**
     * Each registered DAO class gets a DaoConfig in daoConfigMap. DaoSession looks up every one of
     * these eighteen classes, so a DAO left off this list makes session construction fail.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(JokesDao.class);
        registerDaoClass(CategoriesDao.class);
        registerDaoClass(HotwordsDao.class);
        registerDaoClass(SearchResultDao.class);
        registerDaoClass(CitysDao.class);
        registerDaoClass(CommentsDao.class);
        registerDaoClass(FavoritesDao.class);
        registerDaoClass(MessagesDao.class);
        registerDaoClass(OrdersDao.class);
        registerDaoClass(OrdersItemDao.class);
        registerDaoClass(HomePageDao.class);
        registerDaoClass(PromotionItemDao.class);
        registerDaoClass(CouponsItemDao.class);
        registerDaoClass(MyAccountDao.class);
        registerDaoClass(WeizhangDao.class);
        registerDaoClass(MyCarDao.class);
        registerDaoClass(StatisticOrderDao.class);
        registerDaoClass(ProductDataDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope makes a session return the same object for a key it has
        // already loaded, until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

/**
 * onUpgrade is left to subclasses. The constructor fixes the version at SCHEMA_VERSION, so Android
 * runs onCreate when the database file is new and onUpgrade when its stored version is lower.
 */
public static abstract class OpenHelper extends SQLiteOpenHelper
{
    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // False is enough here because onCreate only runs for a database with no schema version
        // yet.
        DaoMaster.createAllTables(db, false);
    }
}

/** WARNING: Drops all tables on upgrade! Use only during development. */
public static class DevOpenHelper extends OpenHelper
{
    /**
     * Every upgrade through this helper loses all stored rows, favorites included.
     */
    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // IF EXISTS is used because the old schema may lack some of the current tables. onCreate
        // then rebuilds all of them at the new version.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
}
