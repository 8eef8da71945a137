package com.teltalia.business.ui.carillegal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ikantu.net.bean.base.WeizhangItem;

import java.util.List;

/**
 * 违章查询结果列表适配器
 * 
 */
public class WeiZhangSearchListAdapter extends BaseAdapter {
	private String TAG = "WeiZhangSearchListAdapter";

	private LayoutInflater inflater;
	private List<WeizhangItem> items;

	public WeiZhangSearchListAdapter(Context context, List<WeizhangItem> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// The item list is kept by reference, so it must not be null, and any change to it needs
		// notifyDataSetChanged before it shows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeiZhangSearchItemHolder holder = null;
		// 1.如果convertView为null，则加载布局
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.weizhang_search_item_page,
					null);
			holder = new WeiZhangSearchItemHolder(this);
			holder.area = (TextView) convertView
					.findViewById(R.id.weizhang_item_area);
			holder.act = (TextView) convertView
					.findViewById(R.id.weizhang_item_act);
			holder.fen = (TextView) convertView
					.findViewById(R.id.weizhang_item_fen);
			holder.money = (TextView) convertView
					.findViewById(R.id.weizhang_item_money);

			// 2.创建一个holder存放控件，然后把holder存放到convertView中，setTag()
			convertView.setTag(holder);
		} else {
			// 3.如果convertView不为null,则通过getTag()得到Holder
			holder = (WeiZhangSearchItemHolder) convertView.getTag();
		}
		// Each bind overwrites all four fields, so recycled rows never show another item's text.
		holder.area.setText(items.get(position).getArea());

		holder.act.setText(items.get(position).getAct());
		// The points and money numbers are joined with a unit suffix; for example, a money value
		// of 200 becomes "200元".
		holder.fen.setText(items.get(position).getFen() + "分");
		holder.money.setText(items.get(position).getMoney() + "元");

		return convertView;
	}
}
