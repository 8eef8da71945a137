/*
 * Static helpers that reach the HomePage table through the application-wide YxDatabaseSession.
 * Each call fetches the session and DAO again, so no state is held here.
 */
package com.teltalia.business.ui.main;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.HomePage;
import com.teltalia.business.db.ext.YxDatabaseSession;

import java.util.List;

public class HomePageStore {

    public static List<HomePage> loadAllHomePages() {
        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getHomePageDao().loadAll();
    }

    public static void insertHomePage(HomePage item) {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getHomePageDao().insert(item);
    }

    /**
     * insertInTx writes the whole list in one DAO call; HomePageManager and HomeDataCallback use
     * it right after clearHomePages.
     */
    public static void insertHomePages(List<HomePage> item) {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getHomePageDao().insertInTx(item);
    }

    /**
     * Deletes every row in the HomePage table.
     */
    public static void clearHomePages() {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getHomePageDao().deleteAll();
    }

    public static void deleteHomePage(HomePage item) {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getHomePageDao().delete(item);
    }
}
