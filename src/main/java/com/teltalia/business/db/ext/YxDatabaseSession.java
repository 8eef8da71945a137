package com.teltalia.business.db.ext;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.teltalia.business.db.DaoMaster;
import com.teltalia.business.db.DaoSession;
import com.yx.util.annotation.Cacheable;

/**
 * This class creates and holds the single database session of the application.
 * 
 */
@Cacheable
public class YxDatabaseSession {
	private static DaoSession instance;// the only one session to manage the database

	public static final String DB_NAME = "db_yx_ikantu";// name of the database
	// Context
	private static Context mContext = null;

	private static DaoMaster daoMaster;
	private static SQLiteDatabase database = null;

	private YxDatabaseSession() {

	}

	/**
	 * Builds the session lazily on the first call and returns that same session afterwards. The
	 * application context is stored on every call but is used only when the session is first built.
	 */
	public static DaoSession getInstance(Context context) {
		mContext = context.getApplicationContext();

		if (instance == null) {

			// use DAO to create sql database
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
					mContext, DB_NAME, null);
			// Opens the database file named DB_NAME, creating it if it does not exist.
			database = helper.getWritableDatabase();
			// get the master
			daoMaster = new DaoMaster(database);
			// use master to open the session
			instance = daoMaster.newSession();
		}
		return instance;
	}

}
