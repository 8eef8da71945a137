package com.teltalia.business.ui.carillegal;

import android.view.View;

/**
 * Click handler that finishes the activity returned by getHostActivity(), not this screen object.
 */
class WeiZhangFinishClickListener implements View.OnClickListener {
    final WeiZhangActivity activity;

    WeiZhangFinishClickListener(WeiZhangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.getHostActivity().finish();
    }
}
