/*
 * Back-button handler that finishes the activity returned by RescueActivity.getHostActivity()
 * rather than calling finish on the RescueActivity itself.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

class RescueBackListener implements OnClickListener {
    final RescueActivity activity;
    
    RescueBackListener(RescueActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.getHostActivity().finish();
    }
}
