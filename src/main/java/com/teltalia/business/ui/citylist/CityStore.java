/*
 * Static helpers over the Citys DAO. Each call fetches the DAO again from the database session
 * singleton for the application. CitiesCallback uses them to clear, refill and convert the cached
 * city list, and CityListFragment loads from them at start.
 */
package com.teltalia.business.ui.citylist;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.Citys;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.bean.base.CityItem;

import java.util.ArrayList;
import java.util.List;

public class CityStore {
    public static List<Citys> loadAllCities() {
        return YxDatabaseSession.getInstance(YxApplication.getInstance()).getCitysDao().loadAll();
    }

    public static void saveCity(Citys city) {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getCitysDao().insert(city);
    }

    /**
     * A null or empty list writes nothing. Otherwise all rows are inserted in one transaction.
     */
    public static void insertCities(List<CityItem> cities) {
        if (cities != null && cities.size() > 0) {
            YxDatabaseSession.getInstance(YxApplication.getInstance()).getCitysDao()
                    .insertInTx(toCityEntities(cities));
        }
    }

    /**
     * Copies name to city_name and id to city_code. Expects a non-null list; an empty one gives an
     * empty result.
     */
    public static List<Citys> toCityEntities(List<CityItem> cities) {
        List<Citys> list = new ArrayList<Citys>();
        for (int i = 0; i < cities.size(); i++) {
            Citys city = new Citys();
            city.setCity_name(cities.get(i).getName());
            city.setCity_code(cities.get(i).getId());
            list.add(city);
        }
        return list;
    }

    /**
     * Deletes every cached row. CitiesCallback calls it just before insertCities so the new list
     * replaces the old one.
     */
    public static void clearCities() {
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getCitysDao().deleteAll();
    }
}
