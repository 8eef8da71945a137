/*
 * Caches the two TextViews of one inflated city row; CityListAdapter stores it in the row's tag.
 */
package com.teltalia.business.ui.citylist;

import android.widget.TextView;

class ViewHolder {
    final CityListAdapter adapter;

    TextView indexView;
    TextView nameView;

    ViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
