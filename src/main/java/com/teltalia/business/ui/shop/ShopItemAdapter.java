/*
 * Feeds a list of ten rows inflated from shop_service_list_item, reusing recycled views and
 * filling each row's title and price through a ShopItemViewHolder stored as the view's tag.
 */
package com.teltalia.business.ui.shop;

import com.teltalia.business.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class ShopItemAdapter extends BaseAdapter {
    Context context;

    public ShopItemAdapter(Context context) {
        super();
        this.context = context;
    }

    public String getItemData(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return getItemData(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ShopItemViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.shop_service_list_item, null);
            // the holder sets itself as the view's tag
            holder = new ShopItemViewHolder(this, view);
        }

        // Reading the tag serves both a freshly inflated view, tagged by the holder's constructor,
        // and a recycled view tagged earlier.
        holder = (ShopItemViewHolder) view.getTag();

        holder.titleText.setText("洗车");
        holder.priceText.setText("￥18");
        return view;
    }
}
