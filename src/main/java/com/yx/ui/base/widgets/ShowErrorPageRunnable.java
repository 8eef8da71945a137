/*
 * Switches a fragment to its error page showing the given message. It hides the loading view,
 * stops loading, sets the text and makes the page visible. If the fragment has no error page, it
 * does nothing.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class ShowErrorPageRunnable implements Runnable {

	final BaseFragment fragment;
	private final String message;

	ShowErrorPageRunnable(BaseFragment baseFragment, String msg) {
		fragment = baseFragment;
		message = msg;
	}

	@Override
	public void run() {
		if (fragment.errorPage != null) {
			fragment.hideLoadingView();
			fragment.stopLoading();
			fragment.errorPage.setErrorPageContent(message);
			fragment.errorPage.setVisibility(View.VISIBLE);
		}
	}
}
