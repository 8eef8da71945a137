/*
 * Item listener for the plate prefix picker. It writes the picked item's text into the activity's
 * prefix view, reaching the activity through the click listener that created it, and then closes
 * the popup.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.session.LicencePicker;
import com.yx.util.LogUtil;

class PlatePrefixItemClickListener implements AdapterView.OnItemClickListener {
	final PlatePrefixClickListener outer;
	private final LicencePicker popup;

	PlatePrefixItemClickListener(final PlatePrefixClickListener outer, LicencePicker popup){
		this.outer = outer;
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		LogUtil.debug("WeiZhangActivity", " chePaiItemClickListener position=" + position);

		outer.activity.platePrefixView.setText(popup.showItem(position));

		// This dismisses the same picker instance that was passed in at construction.
		popup.dismiss();

	}

}
