/*
 * Click listener that closes the activity hosting the coupons fragment.
 */
package com.teltalia.business.ui.coupons;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final FragmentCoupons coupons;

	BackClickListener(FragmentCoupons fragment) {
		coupons = fragment;
	}

	@Override
	public void onClick(View v) {
		coupons.getActivity().finish();
	}
}
