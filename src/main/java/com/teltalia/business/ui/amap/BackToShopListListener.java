/*
 * Click handler that finishes the given AmapMapViewActivity and then shows the toast 返回商家列表, using
 * the application context rather than the activity.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

import com.yx.util.ToastUtil;

class BackToShopListListener implements OnClickListener {	
  final AmapMapViewActivity activity;
	
	BackToShopListListener(AmapMapViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
  public void onClick(View v) {
    activity.finish();
    ToastUtil.showToast(activity.getApplicationContext(), "返回商家列表");
  }
}
