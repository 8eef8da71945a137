/*
 * Caches the icon and title views of one home grid cell and stores itself as the view's tag, so
 * HomeGridAdapter.getView can reuse them when a cell is recycled.
 */
package com.teltalia.business.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;

class GridItemHolder {
    final HomeGridAdapter adapter;
    public ImageView icon;
    public TextView title;

    public GridItemHolder(HomeGridAdapter adapter, View view) {
        this.adapter = adapter;
        icon = (ImageView) view.findViewById(R.id.home_grid_item_icon);
        title = (TextView) view.findViewById(R.id.home_grid_item_title);
        view.setTag(this);
    }
}
