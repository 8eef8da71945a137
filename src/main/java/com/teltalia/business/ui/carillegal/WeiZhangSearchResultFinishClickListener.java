package com.teltalia.business.ui.carillegal;

import android.view.View;

/**
 * Back-button handler that finishes the activity returned by getHostActivity().
 */
class WeiZhangSearchResultFinishClickListener implements View.OnClickListener {
    final WeiZhangSearchResultActivity activity;

    WeiZhangSearchResultFinishClickListener(WeiZhangSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getHostActivity().finish();
    }
}
