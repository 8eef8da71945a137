/*
 * Static helpers for two greenDAO tables, search results and hot words, each reached through
 * YxDatabaseSession with the application instance. Network responses are turned into entity lists
 * and inserted in one transaction. The clear methods delete every row, and the read methods either
 * load all rows or build a sorted query. The save methods only insert, so old rows stay unless the
 * matching clear method runs first.
 */
package com.teltalia.business.ui.search;

import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.Hotwords;
import com.teltalia.business.db.SearchResult;
import com.teltalia.business.db.SearchResultDao;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.bean.base.SearchResultItem;
import com.yx.ikantu.net.bean.data.KeywordsDataRsp;
import com.yx.ikantu.net.bean.data.SearchResultDataRsp;
import com.yx.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装搜索结果和热点词汇的数据库读写
 */
public class SearchDbHelper {
	private static String logTag = "SearchGreenDaoHelper";

	/**
	 * Loads every stored search result with no ORDER BY, so the row order is whatever the database
	 * returns.
	 */
	public static List<SearchResult> getAllSearchResults() {
		SearchResultDao dao = YxDatabaseSession.getInstance(
				YxApplication.getInstance()).getSearchResultDao();
		return dao.loadAll();
	}

	/**
	 * Builds a sorted query from two sort keys. Each key must equal one of the sort string
	 * resources, compared ignoring case. A null or empty key adds no ordering for that column.
	 * Distance and price are stored as text ("1.2km", "45"), so they are ordered by their leading
	 * number, not as strings.
	 */
	public static List<SearchResult> loadSortedSearchResults(
			String distanceOrder,
			String priceOrder) {
		LogUtil.debug("getSearchResultListByFilter distance_order:"
				+ distanceOrder
				+ " price_order:" + priceOrder);

		List<SearchResult> list = null;

		// Created before the branch but used only when at least one sort key is non-null.
		QueryBuilder<SearchResult> queryBuilder = YxDatabaseSession
				.getInstance(
						YxApplication.getInstance()).getSearchResultDao()
				.queryBuilder();

		// With both keys null the method returns a plain loadAll. If only one key is null, the
		// query path runs and that key adds no ordering.
		if (null == distanceOrder && null == priceOrder) {
			list = YxDatabaseSession
					.getInstance(YxApplication.getInstance()).getSearchResultDao()
					.loadAll();
		} else {
			// An empty string is treated like null. A key matching neither resource only logs an
			// error and adds no ordering.
			if (null != distanceOrder) {
				if (!distanceOrder.equals("")) {
					if (distanceOrder.equalsIgnoreCase(YxApplication
							.getInstance().getResources()
							.getString(R.string.search_value_sort_distance_asc))) {
						// Example: for distances "9km" and "10km", a text sort puts "10km" first
						// because '1' < '9', while this cast gives 9 and 10, so "9km" comes first.
						queryBuilder.orderRaw("CAST(T.DISTANCE AS REAL) ASC");
					} else if (distanceOrder
							.equalsIgnoreCase(YxApplication.getInstance()
									.getResources()
									.getString(
											R.string.search_value_sort_distance_desc))) {
						queryBuilder.orderRaw("CAST(T.DISTANCE AS REAL) DESC");
					} else {
						LogUtil.error("getSearchResultListByFilter Error distance_order !!");
					}
				}
			}

			// Price ordering is appended after any distance ordering. With both keys set, distance
			// is the main sort and price only breaks ties.
			if (null != priceOrder) {
				if (!priceOrder.equals("")) {
					if (priceOrder.equalsIgnoreCase(YxApplication
							.getInstance()
							.getResources()
							.getString(
									R.string.search_value_sort_price_asc))) {
						queryBuilder.orderRaw("CAST(T.PRICE AS REAL) ASC");
					} else if (priceOrder
							.equalsIgnoreCase(YxApplication
									.getInstance()
									.getResources()
									.getString(
											R.string.search_value_sort_price_desc))) {
						queryBuilder.orderRaw("CAST(T.PRICE AS REAL) DESC");
					} else {
						LogUtil.error("getSearchResultListByFilter Error price_order !!");
					}
				}
			}

			// If both keys were empty or unrecognised, the query has no ORDER BY and returns the
			// same rows as loadAll.
			list = queryBuilder.list();
		}

		return list;
	}


	/**
	 * 更新db 热点词汇列表
	 */
	public static void saveHotwords(KeywordsDataRsp dataRsp) {
		// dataRsp must not be null. A null keyword list still reaches insertInTx, with an empty
		// list.
		List<String> hotwords = dataRsp.getKeywords();

		List<Hotwords> dbHotwordsList = new ArrayList<Hotwords>();
		Hotwords dbHotwords = null;

		if (hotwords != null) {
			for (int i = 0; i < hotwords.size(); i++) {
				dbHotwords = new Hotwords();
				// Ids are the keyword's position in the response and start again at 0 on each
				// save; three keywords get ids 0, 1 and 2.
				dbHotwords.setId(i);
				dbHotwords.setHotwords(hotwords.get(i));
				dbHotwordsList.add(dbHotwords);
			}
		}

		// insertInTx writes the whole list in one transaction.
		YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getHotwordsDao().insertInTx(dbHotwordsList);
	}

	/**
	 * 更新搜索结果db
	 */
	public static void saveSearchResults(SearchResultDataRsp dataRsp) {
		// Copies each response item into a SearchResult field by field. Ids come from the items,
		// not from their position; getDesciption fills desc and isPromotion fills has_promotion.
		List<SearchResultItem> item = dataRsp.getItems();

		List<SearchResult> dbSearchResultList = new ArrayList<SearchResult>();
		SearchResult dbSearchResult = null;

		if (item != null) {
			for (int i = 0; i < item.size(); i++) {
				dbSearchResult = new SearchResult();
				dbSearchResult.setId(item.get(i).getId());
				dbSearchResult.setTitle(item.get(i).getTitle());
				dbSearchResult.setLocation(item.get(i).getLocation());
				dbSearchResult.setScore(item.get(i).getScore());
				dbSearchResult.setCmtcnt(item.get(i).getCmtcnt());
				dbSearchResult.setImg(item.get(i).getImg());
				dbSearchResult.setDesc(item.get(i).getDesciption());
				dbSearchResult.setDistance(item.get(i).getDistance());
				dbSearchResult.setHas_promotion(item.get(i).isPromotion());
				dbSearchResult.setOrder(item.get(i).getOrder());
				dbSearchResult.setLink(item.get(i).getLink());
				dbSearchResult.setPrice(item.get(i).getPrice());
				dbSearchResult.setAddr(item.get(i).getAddr());
				
				dbSearchResultList.add(dbSearchResult);
			}
		}

		// Inserted in one transaction; earlier rows remain unless clearSearchResults ran before.
		YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getSearchResultDao().insertInTx(dbSearchResultList);
	}


	/**
	 * 清空结果
	 */
	public static void clearSearchResults() {
		LogUtil.debug(logTag + " +++clearAllSearchResult++");
		YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getSearchResultDao().deleteAll();
	}

	/**
	 *清空热点
	 */
	public static void clearHotwords() {
		LogUtil.debug(logTag + " +++clearHotwordsFromDB++");
		YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getHotwordsDao().deleteAll();
	}

	/**
	 * 获取热点
	 */
	public static List<Hotwords> getHotwordsList() {
		LogUtil.debug(logTag + " ++getHotwordsList ++");
		return YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getHotwordsDao().loadAll();
	}

}
