package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

import com.teltalia.business.uri.UriManager;

class CallConfirmListener implements OnClickListener {
    final RescueCallListener parent;
    
    CallConfirmListener(RescueCallListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        // The phone number is added to the URI without encoding; a null phoneNumber produces the
        // text "phone=null".
        UriManager.getInstance().openUri(parent.activity, "che://call?phone=" + parent.activity.phoneNumber);
            }
    
}
