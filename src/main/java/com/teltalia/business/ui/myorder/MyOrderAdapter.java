/*
 * Feeds a list of MyOrderItem orders to a ListView, one row per order showing date, price and
 * title, with a detail button. Each new row is inflated with an OrderViewHolder as its tag, and
 * the list may pass that row back later for reuse. setItems keeps the caller's list object itself,
 * so later changes to that list show once the adapter is notified, and clearItems empties the
 * caller's list too.
 */
package com.teltalia.business.ui.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.bean.base.MyOrderItem;
import com.yx.util.LogUtil;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter {
	String TAG = "OrderListAdapter_today";
	private List<MyOrderItem> orders;
	private LayoutInflater inflater = null;
	Context context;
	private View itemView;
	
	public MyOrderAdapter(Context c) {
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = c;
	}
	

	/**
	 * Joins the order id and the login id from AppPreferences into the detail page address and
	 * logs it. String concatenation means the result is never null.
	 */
	String buildDetailLink(String id) {
		String uri = "http://app.service.example/v1.0/companyuser/order?id="
				+ id + "&uid=" + AppPreferences.getLoginId();
                LogUtil.debug(TAG, "getOrderDetailedLink() url="+uri);
                return uri;
	}
	
	private void bindItem(OrderViewHolder viewHolder, MyOrderItem item) {
		
		viewHolder.dateText.setText(item.getDate());
		viewHolder.priceText.setText("￥ " + item.getPrice());
		viewHolder.titleText.setText(item.getTitle());
		viewHolder.detailButton.setOnClickListener(new OrderDetailClickListener(this, item));
	}
	
	
	private View createItemView() {
		checkInflater();
		itemView = inflater.inflate(R.layout.fragment_order_list_view_item, null);
		OrderViewHolder viewHolder = new OrderViewHolder();
		viewHolder.bindViews(itemView);
		return itemView;
	}
	
	
	private void checkInflater() {
		if(inflater != null)
			return;
		else
			throw new NullPointerException("layoutinflater cannot be null!!");
	}

	
	public void clearItems() {
		if(orders != null) {
			orders.clear();
		}
	}

	
	/**
	 * getCount reads size on this list, so setItems must run before the list view first asks for
	 * the count.
	 */
	public void setItems(List<MyOrderItem> items) {
		this.orders = items;
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		return this.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		MyOrderItem item;
		if(convertView == null) {
			rowView = createItemView();
		} else {
			rowView = convertView;
		}
		
		OrderViewHolder viewHolder = (OrderViewHolder) rowView.getTag();
		// BaseAdapter reports one view type unless it is overridden, so offset is 0 and position 2
		// reads orders index 2.
		int offset = getViewTypeCount() -1;
		int itemIndex = position - offset;
		item = orders.get(itemIndex);
		bindItem(viewHolder, item);
		
		return rowView;
	}

}
