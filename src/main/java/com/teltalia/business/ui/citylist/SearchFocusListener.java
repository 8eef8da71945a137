/*
 * Focus listener attached to CitySearchActivity's search box; its handler body is empty, so focus
 * changes have no effect here.
 */
package com.teltalia.business.ui.citylist;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final CitySearchActivity activity;

    SearchFocusListener(CitySearchActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
       
    }

}
