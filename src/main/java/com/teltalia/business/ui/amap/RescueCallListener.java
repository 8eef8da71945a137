/*
 * Click handler that asks before dialing. It builds an AlertDialogBuilder dialog reading 是否呼叫
 * followed by the activity's phoneNumber, and wires CallConfirmListener to 确认 and
 * CallCancelListener to 取消. Each of those receives this listener so it can reach the activity.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

class RescueCallListener implements OnClickListener {
    final RescueActivity activity;
    
    RescueCallListener(RescueActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
  	  //弹窗确定是否拨打电话     
        new com.yx.ui.widget.AlertDialogBuilder(activity)
                .build()
                .setContent("是否呼叫"+activity.phoneNumber)
                .setConfirmButton("确认", new CallConfirmListener(this))
                .setCancelButton("取消", new CallCancelListener(this))
                .show();
    }
}
