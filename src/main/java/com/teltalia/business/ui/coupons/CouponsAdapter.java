/*
 * Supplies coupon rows to a list. Each row is inflated once from the coupon_item layout and its
 * views are cached in a tag holder; getView then fills in the title and loads the image for the
 * entry at that position. The item list is held by reference, so its owner can change it in place
 * and then notify.
 */
package com.teltalia.business.ui.coupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.CouponsItem;
import com.yx.image.ImageLoader;
import com.yx.ui.base.widgets.BaseFragment;
import com.yx.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class CouponsAdapter extends BaseAdapter {

	private String TAG = "PromotionListAdapter";
	private LayoutInflater inflater = null;
	private List<CouponsItem> items;
	private WeakReference<? extends BaseFragment> fragmentRef;
	private View convertView;

	public CouponsAdapter(BaseFragment fragment) {
		inflater = (LayoutInflater) fragment.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fragmentRef = new WeakReference<BaseFragment>(fragment);
	}

	/**
	 * 绑定数据
	 */
	private void bindView(CouponViewHolder holder, CouponsItem coupon) {
		holder.titleView.setText(coupon.getTitle());
		ImageLoader.getInstance().displayHeaderImage(coupon.getImg(),
				holder.imageView);
	}

	/**
	 * Inflates the row without a parent and tags it with its holder; getView depends on that tag.
	 */
	private View createView() {
		checkInflater();
		convertView = inflater.inflate(R.layout.coupon_item, null);
		CouponViewHolder holder = new CouponViewHolder();
		holder.bindViews(convertView);
		return convertView;
	}

	private void checkInflater() {
		if (inflater == null) {
			throw new NullPointerException("layoutinflater cannot be null!!");
		}
	}

	/**
	 * Empties the list given to setItems in place, so its owner sees it emptied too; no change
	 * notification is sent.
	 */
	public void clear() {
		if (items != null) {
			items.clear();
		}
	}

	public void setItems(List<CouponsItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		// Position 0 or below maps to the first entry, and any other position maps to the one
		// before it; for example, getItem(3) returns items.get(2).
		if (i <= 0) {
			return items.get(0);
		} else {
			return items.get(i - 1);
		}
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewgroup) {
		if (convertView == null) {
			convertView = createView();
		}
		CouponViewHolder holder = (CouponViewHolder) convertView.getTag();
		LogUtil.debug(TAG, "getView() position = " + i);
		bindView(holder, items.get(i));
		return convertView;
	}

}
