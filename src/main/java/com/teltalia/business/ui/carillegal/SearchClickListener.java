/*
 * Starts a violation search. When the activity's input check passes, it saves the current inputs
 * for the next launch and copies every form field into an Intent. It then opens the result screen,
 * which reads the fields back by the same keys.
 */
package com.teltalia.business.ui.carillegal;

import android.content.Intent;
import android.view.View;

import com.yx.util.LogUtil;

class SearchClickListener implements View.OnClickListener{

	final WeiZhangActivity activity;
	
	SearchClickListener(WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// validateInput has already shown a toast when it fails, so nothing more happens here.
		if (activity.validateInput()) {

			// Saving before leaving lets the next fresh launch restore these values in onStart.
			activity.saveLastInput();
			
			Intent intent = new Intent();
			
			intent.putExtra("chejia", activity.chejiaEditText.getText().toString());
			
			LogUtil.debug("WeiZhangActivity", " msearchBtn et_chejia_num=" + activity.chejiaEditText.getText().toString());
			
			intent.putExtra("fadongji", activity.engineEditText.getText().toString());
			
			intent.putExtra("pai", activity.plateEditText.getText().toString());
			
			intent.putExtra("city_pai", activity.platePrefixView.getText().toString());
			
			LogUtil.debug("WeiZhangActivity"," msearchBtn tv_chepai_prefix=" + activity.platePrefixView.getText());
			
			intent.putExtra("city", activity.cityView.getText().toString());
			
			// The city id comes from the hidden cityIdView, not from the city name.
			intent.putExtra("city_id",activity.cityIdView.getText().toString());
			
			intent.putExtra("province", activity.provinceView.getText().toString());

			intent.putExtra("verifycode", activity.verifyCodeEditText.getText().toString());
			
			intent.setClass(activity.getHostActivity(), WeiZhangSearchResultActivity.class);
			
			activity.startActivity(intent);
		}

	}

}
