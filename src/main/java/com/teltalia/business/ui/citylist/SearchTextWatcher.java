package com.teltalia.business.ui.citylist;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Registered on the city search field. Text changes trigger no action; the query is read on the
 * keyboard's search action.
 */
class SearchTextWatcher implements TextWatcher {
    final CitySearchActivity activity;

    SearchTextWatcher(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
