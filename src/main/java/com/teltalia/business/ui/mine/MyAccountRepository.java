/*
 * Static helpers around the MyAccount table that load all rows, insert one, delete one or delete
 * them all. Each call gets the database session from the application instance and uses that
 * session's account DAO. The class holds no state of its own, so callers need no setup and the
 * calls can come in any order.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.MyAccount;
import com.teltalia.business.db.ext.YxDatabaseSession;

import java.util.List;

public class MyAccountRepository {

    public static List<MyAccount> loadAccounts() {
        return YxDatabaseSession.getInstance(YxApplication.getInstance())
                .getMyAccountDao().loadAll();
    }

    public static void saveAccount(MyAccount account) {
        YxDatabaseSession.getInstance(YxApplication.getInstance())
                .getMyAccountDao().insert(account);
    }

    public static void clearAccounts() {
        YxDatabaseSession.getInstance(YxApplication.getInstance())
                .getMyAccountDao().deleteAll();
    }

    public static void removeAccount(MyAccount account) {
        YxDatabaseSession.getInstance(YxApplication.getInstance())
                .getMyAccountDao().delete(account);
    }
}
