package com.teltalia.business.ui.search;

import android.content.Intent;
import android.view.View;

import com.teltalia.business.ui.amap.AmapMapViewActivity;

class SearchResultMapClickListener implements View.OnClickListener {

    final SearchResultActivity activity;

    SearchResultMapClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //搜索页进入地图界面
        Intent intent = new Intent(activity, AmapMapViewActivity.class);

        // The map screen gets searchTitle as its title. The "name" extra is the same constant for
        // every result.
        intent.putExtra("title", activity.searchTitle);

        intent.putExtra("name", "guagua");
        activity.startActivity(intent);

    }
}
