/*
 * Opens a new LicencePicker popup under the plate prefix view, with x fixed at 50. It passes the
 * picker an item listener that writes the chosen prefix back into the form.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;

import com.teltalia.business.session.LicencePicker;

class PlatePrefixClickListener implements View.OnClickListener {

	final WeiZhangActivity activity;
	
	PlatePrefixClickListener(final WeiZhangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        // A new picker is built on every click rather than reused.
        LicencePicker licencePicker = new LicencePicker(activity.getHostActivity(), activity.contentView);
		
		int[] location = new int[2];

		activity.platePrefixView.getLocationInWindow(location);
		
		location[0]=50;

		location[1] += activity.platePrefixView.getHeight();
		
		licencePicker.show(location, new PlatePrefixItemClickListener(this,licencePicker));

	}
	
}
