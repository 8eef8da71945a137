/*
 * Click handler whose only action is finish() on the given AmapMapViewActivity; unlike
 * BackToShopListListener, it shows no toast.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

class FinishActivityListener implements OnClickListener {

  final AmapMapViewActivity activity;
  
  FinishActivityListener(AmapMapViewActivity activity) {
    this.activity = activity;
  }  
  
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
