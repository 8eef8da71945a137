/*
 * Static helpers around the app's database session. They load every stored order or statistic row,
 * empty the statistic or promotion tables, and turn the network beans MyOrderItem and
 * StatisticItem into the database entity types. The conversions build new lists in input order and
 * write nothing to the database themselves.
 */
package com.teltalia.business.ui.myorder;

import com.teltalia.business.YxApplication;
import com.teltalia.business.db.OrdersItem;
import com.teltalia.business.db.StatisticOrder;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.bean.base.MyOrderItem;
import com.yx.ikantu.net.bean.base.StatisticItem;

import java.util.ArrayList;
import java.util.List;

public class OrderDataHelper {
	public static List<OrdersItem> getAllOrders() {
		return YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getOrdersItemDao().loadAll();
	}
	
	public static List<OrdersItem> toOrdersItems(List<MyOrderItem> items) {
		List<OrdersItem> res = new ArrayList<OrdersItem>();
		// Copies the fields across item by item. An empty input gives an empty list, and a null
		// input fails when size is called.
		for(int i = 0; i < items.size(); i++) {
			OrdersItem item = 	new OrdersItem();
			item.setDate(items.get(i).getDate());
			item.setId(items.get(i).getId());
			item.setPrice(items.get(i).getPrice());
			item.setHasQuan(items.get(i).isQuan());
			item.setText(items.get(i).getText());
			item.setTitle(items.get(i).getTitle());
			res.add(item);
		}
		return res;
	}

	public static List<StatisticOrder> toStatisticOrders(List<StatisticItem> items) {
		List<StatisticOrder> res = new ArrayList<StatisticOrder>();
		for (int i = 0; i < items.size(); i++) {
			StatisticOrder item = new StatisticOrder();
			// Only date, amount, count and text are set on each StatisticOrder.
			item.setDate(items.get(i).getDate());
			item.setAmount(items.get(i).getAmount());
			item.setCount(items.get(i).getCount());
			item.setText(items.get(i).getText());
			res.add(item);
		}
		return res;
	}

	public static void clearPromotions() {
		YxDatabaseSession.getInstance(YxApplication.getInstance())
		.getPromotionItemDao().deleteAll();
	}

	public static List<StatisticOrder> getAllStatistics() {
		return YxDatabaseSession.getInstance(YxApplication.getInstance())
				.getStatisticOrderDao().loadAll();
	}

	public static void clearStatistics() {
		YxDatabaseSession.getInstance(YxApplication.getInstance())
		.getStatisticOrderDao().deleteAll();
	}
}
