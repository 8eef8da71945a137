/*
 * Back-button handler for the city list title bar: a click finishes the activity that hosts the
 * fragment.
 */
package com.teltalia.business.ui.citylist;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CityListFragment fragment;

    BackClickListener(CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
