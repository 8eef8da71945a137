/*
 * Cancel-button handler for the dialog built by RescueCallListener; onClick has an empty body, and
 * the parent listener is only stored.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

class CallCancelListener implements OnClickListener {
    final RescueCallListener parent;
    
    CallCancelListener(RescueCallListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
    }
}
