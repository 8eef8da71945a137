package com.teltalia.business.ui.carillegal;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.Weizhang;
import com.teltalia.business.db.DaoSession;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.bean.base.WeizhangCity;
import com.yx.ikantu.net.bean.base.WeizhangProvince;
import com.yx.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章城市表的静态数据库方法
 * 
 */
public class WeiZhangDbUtil {

	/**
	 * Returns the argument unchanged, or "BJ" when it is null.
	 */
	public static String getCityIdByAbbr(String city_abbr) {
		LogUtil.debug("getCityIdByFilter city_abbr:" + city_abbr);
		DaoSession session = YxDatabaseSession.getInstance(YxApplication
				.getInstance());
		// 查询构造器未被使用
		session.getWeizhangDao().queryBuilder();
		if (city_abbr == null) {
			city_abbr = "BJ";
		}
		return city_abbr;
	}

	public static List<Weizhang> loadAllWeizhang() {
		DaoSession session = YxDatabaseSession.getInstance(YxApplication
				.getInstance());
		return session.getWeizhangDao().loadAll();
	}

	public static void insertWeizhang(Weizhang weizhang) {
		DaoSession session = YxDatabaseSession.getInstance(YxApplication
				.getInstance());
		session.getWeizhangDao().insert(weizhang);
	}

	/**
	 * Null or empty input is skipped without touching the database; otherwise all rows are
	 * inserted in one transaction through insertInTx.
	 */
	public static void insertProvinces(List<WeizhangProvince> provinces) {
		if (provinces != null && provinces.size() > 0) {
			DaoSession session = YxDatabaseSession
					.getInstance(YxApplication.getInstance());
			session.getWeizhangDao().insertInTx(toWeizhangList(provinces));
		}
	}

	/**
	 * Produces one Weizhang per city and copies its province's name and id onto each. For example,
	 * two provinces with 3 and 2 cities give 5 rows, in province order. A province whose city list
	 * is null throws NullPointerException.
	 */
	public static List<Weizhang> toWeizhangList(
			List<WeizhangProvince> weizhangProvinces) {
		List<Weizhang> city_list = new ArrayList<Weizhang>();
		for (int i = 0; i < weizhangProvinces.size(); i++) {
			List<WeizhangCity> cities = weizhangProvinces.get(i).getCities();
			for (int j = 0; j < cities.size(); j++) {
				Weizhang weizhang = new Weizhang();
				weizhang.setProvince_name(weizhangProvinces.get(i)
						.getProvincename());
				weizhang.setProvince_id(weizhangProvinces.get(i)
						.getProvinceid());
				weizhang.setCity_id(cities.get(j).getId());
				weizhang.setCity_name(cities.get(j).getName());
				weizhang.setCity_abbr(cities.get(j).getAbbr());
				weizhang.setCity_chejia(cities.get(j).getChejia());
				weizhang.setCity_fadongji(cities.get(j).getFadongji());
				city_list.add(weizhang);
			}
		}
		return city_list;
	}

	public static void deleteAllWeizhang() {
		DaoSession session = YxDatabaseSession.getInstance(YxApplication
				.getInstance());
		session.getWeizhangDao().deleteAll();
	}

}
