/*
 * Click handler whose only action is to call showMapChooserDialog() on the given
 * AmapMapViewActivity.
 */
package com.teltalia.business.ui.amap;

import android.view.View;
import android.view.View.OnClickListener;

class ReloadListener implements OnClickListener {   
  final AmapMapViewActivity activity;   
      
  ReloadListener(AmapMapViewActivity activity) {
    this.activity = activity;
  }
      
  @Override
  public void onClick(View v) {
    activity.showMapChooserDialog();
  }
}
