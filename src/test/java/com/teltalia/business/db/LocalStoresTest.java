/*
 * Checks the app's SQLite store helpers for cars, accounts, Weizhang rows, home pages, categories
 * and favorites. Each test writes through a helper or DAO, clears the session's cache and reads
 * back. This means the asserted values come from the database, not from objects still held in
 * memory. A fresh database before each test keeps one test's rows out of the next.
 */
package com.teltalia.business.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltalia.business.JokesDataManager;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.teltalia.business.ui.carillegal.WeiZhangDbUtil;
import com.teltalia.business.ui.main.HomePageStore;
import com.teltalia.business.ui.mine.MyAccountRepository;
import com.teltalia.business.ui.mycar.MyCarRepository;
import com.yx.ikantu.net.bean.base.WeizhangCity;
import com.yx.ikantu.net.bean.base.WeizhangProvince;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** The app's store helpers write rows to SQLite and read them back through a cleared session. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    /** Each test has a new database file, so the static session of the last test is dropped. */
    @Before
    public void newSession() throws Exception {
        Backend.freshDatabase();
    }

    private static DaoSession session() {
        return YxDatabaseSession.getInstance(YxApplication.getInstance());
    }

    @Test
    public void carsAreStoredAndDeletedByTheirServerId() {
        MyCar a = new MyCar("7", "ABC123", "Golf", "LSV1", "E99");
        MyCarRepository.insertCars(Arrays.asList(a, new MyCar("8", "XYZ", "Polo", null, null)));
        // Clearing the session's identity cache makes getAllCars build new objects from the stored
        // rows.
        session().clear();
        List<MyCar> cars = MyCarRepository.getAllCars();
        assertEquals(2, cars.size());
        // Rows come back in insert order, so index 0 is car "7".
        assertEquals("ABC123", cars.get(0).getPai());
        assertEquals("E99", cars.get(0).getFadongji());
        // A null chejia comes back as null, not as an empty string.
        assertNull(cars.get(1).getChejia());
        // Deleting car a leaves only car "8", whose server id is then checked.
        MyCarRepository.deleteCar(a);
        session().clear();
        assertEquals("8", MyCarRepository.getAllCars().get(0).getId());
    }

    @Test
    public void accountGetsARowIdOnInsert() {
        // A null id lets SQLite assign the row id, and saveAccount writes that id back into the
        // object.
        MyAccount account = new MyAccount(null, "img", "nick", "about", "138", "2", "10.5");
        MyAccountRepository.saveAccount(account);
        assertTrue(account.getId() > 0);
        session().clear();
        MyAccount read = MyAccountRepository.loadAccounts().get(0);
        assertEquals(account.getId(), read.getId());
        assertEquals("10.5", read.getBalance());
        MyAccountRepository.removeAccount(read);
        assertEquals(0, MyAccountRepository.loadAccounts().size());
    }

    @Test
    public void provincesAreFlattenedToOneRowPerCity() {
        WeizhangProvince p = new WeizhangProvince();
        p.setProvinceid("11");
        p.setProvincename("Beijing");
        p.setCities(Arrays.asList(city("BJ", 6, 0), city("BJX", 0, 1)));
        // One province with two cities should become two rows, each carrying the province's id and
        // name.
        WeiZhangDbUtil.insertProvinces(Arrays.asList(p));
        session().clear();
        List<Weizhang> rows = WeiZhangDbUtil.loadAllWeizhang();
        assertEquals(2, rows.size());
        // Row 1 is the second city: it repeats the province name and keeps its own abbreviation.
        assertEquals("Beijing", rows.get(1).getProvince_name());
        assertEquals("BJX", rows.get(1).getCity_abbr());
        // chejia and fadongji are stored per city: 6 and 0 for BJ, 0 and 1 for BJX.
        assertEquals(6, rows.get(0).getCity_chejia());
        assertEquals(1, rows.get(1).getCity_fadongji());
    }

    /**
     * Builds a city whose id and name come from abbr; for example, "BJ" gives id "BJ-id" and name
     * "BJ city".
     */
    private static WeizhangCity city(String abbr, int chejia, int fadongji) {
        WeizhangCity c = new WeizhangCity();
        c.setAbbr(abbr);
        c.setId(abbr + "-id");
        c.setName(abbr + " city");
        c.setChejia(chejia);
        c.setFadongji(fadongji);
        return c;
    }

    @Test
    public void homePagesHaveNoKeyButLoadAndClear() {
        // The second page passes null for every optional field, including resID.
        HomePageStore.insertHomePages(Arrays.asList(new HomePage("banner", "a.png", "A", "che://a", "1", 5),
                new HomePage("grid", null, "B", null, null, null)));
        session().clear();
        List<HomePage> pages = HomePageStore.loadAllHomePages();
        assertEquals(2, pages.size());
        // resID comes back as an Integer, so 5 stays 5 and null stays null.
        assertEquals(Integer.valueOf(5), pages.get(0).getResID());
        assertNull(pages.get(1).getResID());
        HomePageStore.clearHomePages();
        assertEquals(0, HomePageStore.loadAllHomePages().size());
    }

    @Test
    public void categoryIsEnabledByItsCategoryId() {
        // Two disabled categories with category ids 3 and 4; the null row ids let SQLite assign
        // keys.
        session().getCategoriesDao().insertInTx(Arrays.asList(new Categories(null, 3, false), new Categories(null, 4, false)));
        // Enables category id 3 only; the assertions check that category 4 is left disabled.
        new JokesDataManager().setCategoryEnabled(3, true);
        session().clear();
        List<Categories> rows = session().getCategoriesDao().loadAll();
        assertTrue(rows.get(0).getIs_enable());
        assertEquals(false, rows.get(1).getIs_enable());
    }

    /** Favorites' TITLE, CMTCNT and IMG are NOT NULL: a server item without a title cannot be stored. */
    @Test
    public void favoriteWithoutTitleIsRefused() {
        Favorites f = new Favorites("1", "Shop", null, null, "3", "i.png", null, "1km", true,
                null, null, "9", null, null, null, null, null, null);
        session().getFavoritesDao().insert(f);
        // The same object is reused with a new id and a null title, so the second insert breaks
        // the NOT NULL rule.
        f.setId("2");
        f.setTitle(null);
        try {
            session().getFavoritesDao().insert(f);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        session().clear();
        List<Favorites> rows = session().getFavoritesDao().loadAll();
        // Only the first favorite was stored, and its boolean flag comes back as true.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getHas_promotion());
    }
}
