/*
 * Caches a coupon row's title and image views; bindViews finds them in an inflated row and stores
 * a new holder as that row's tag for getView to read.
 */
package com.teltalia.business.ui.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;

public class CouponViewHolder {
	View itemView;
	ImageView imageView;
	TextView titleView;

	public void bindViews(View view) {
		CouponViewHolder vh = new CouponViewHolder();
		vh.itemView = view;
		vh.titleView = (TextView) view.findViewById(R.id.header_title);
		vh.imageView = (ImageView) view.findViewById(R.id.headerimage_promotion);
		view.setTag(vh);
	}

}
