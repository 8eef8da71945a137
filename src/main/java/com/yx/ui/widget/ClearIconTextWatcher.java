package com.yx.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the clear icon of its ClearableEditTxt after each text change.
 */
class ClearIconTextWatcher implements TextWatcher {
	private final ClearableEditTxt editText;

	ClearIconTextWatcher(ClearableEditTxt editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		editText.updateClearIcon();
	}
}
