/*
 * Caches a list row's title and price TextViews and stores itself as the row's tag, so the adapter
 * gets them back by getTag instead of repeating the lookups.
 */
package com.teltalia.business.ui.shop;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;

/**
 *  ShopItemAdapter adapter产生持有者
 */
class ShopItemViewHolder {

    final ShopItemAdapter adapter;
    TextView titleText;
    TextView priceText;

    public ShopItemViewHolder(ShopItemAdapter adapter, View view) {
        this.adapter = adapter;

        titleText = (TextView) view.findViewById(R.id.pro_title);
        priceText = (TextView) view.findViewById(R.id.pro_price);

        view.setTag(this);
    }
}
