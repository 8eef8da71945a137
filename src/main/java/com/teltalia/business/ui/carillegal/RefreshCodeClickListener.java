/*
 * Click handler that reloads the verify-code image through the activity.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;

class RefreshCodeClickListener implements View.OnClickListener {
	
	final WeiZhangActivity activity;
	
	RefreshCodeClickListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.refreshVerifyCode();

	}


}
