/*
 * Closes the MyFavoriteActivity it holds on any click, calling finish on that activity itself
 * rather than on a host.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

class MyFavoriteFinishListener implements View.OnClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteFinishListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
