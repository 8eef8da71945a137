package com.teltalia.business.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * SearchMainActivity's twin of SearchTextWatcher: shows the clear button only while the input has
 * text. Only afterTextChanged acts.
 */
class MainTextWatcher implements TextWatcher {
	final View clearButton;

	MainTextWatcher(View clearButton) {
		this.clearButton = clearButton;
	}

	@Override
	public void afterTextChanged(Editable s) {
		clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
