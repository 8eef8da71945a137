/*
 * Base for fragments that react to page selection through the abstract onPageSelected. A
 * ViewPagerPageListener built around this fragment is the listener handed to MainActivityTeltalia;
 * in any other host activity nothing is registered.
 */
package com.yx.ui.base.widgets;

import android.os.Bundle;

import com.teltalia.business.ui.MainActivityTeltalia;
import com.teltalia.business.ui.MainActivityTeltalia.IPageSelectedListener;

/**
 * Receives page changes from MainActivityTeltalia only while resumed. The listener is added in
 * onResume and removed in onPause.
 */
public abstract class BaseViewPagerFragment extends CustomTitleFragment {
	/**
	 * One listener instance per fragment, so remove receives the same object that add got.
	 */
	private IPageSelectedListener pageSelectedListener=new ViewPagerPageListener(this);

	private void registerPageListener(){
		// instanceof is false for a null activity, so a detached fragment registers nothing.
		if(getActivity() instanceof MainActivityTeltalia){
			((MainActivityTeltalia)getActivity()).addPageSelectedListener(pageSelectedListener);
		}
	}

	private void unregisterPageListener(){
		if(getActivity() instanceof MainActivityTeltalia){
			((MainActivityTeltalia)getActivity()).removePageSelectedListener(pageSelectedListener);
		}
	}

	public abstract void onPageSelected(int index);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterPageListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerPageListener();
	}
}
