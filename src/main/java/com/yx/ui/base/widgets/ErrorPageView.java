/*
 * Error panel with a title text and an action button, both found in onFinishInflate, so the
 * setters need the layout inflated first. It consumes every touch, keeping taps from reaching
 * views behind it. setErrorPageContent hides the button and setTitleAndButton shows it; setButton
 * and setErrorPageText leave its visibility alone.
 */
package com.yx.ui.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.R;

public class ErrorPageView extends LinearLayout {

	private TextView titleView;
	private Button actionButton;

	public ErrorPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setButton(String title, View.OnClickListener onClickListener) {
		actionButton.setText(title);
		actionButton.setOnClickListener(onClickListener);
	}

	public void setTitleAndButton(String title, String buttonTitle, View.OnClickListener onClickListener) {
		this.titleView.setText(title);
		this.actionButton.setText(buttonTitle);
		actionButton.setOnClickListener(onClickListener);
		actionButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.error_page_title);
		actionButton = (Button) findViewById(R.id.error_page_action_button);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
	
	/**
	 * This hides the button; setTitleAndButton makes it visible again.
	 */
	public void setErrorPageContent(String content) {
		titleView.setText(content);
		actionButton.setVisibility(View.GONE);
	}
	
	public void setErrorPageText(String str) {
		titleView.setText(str);
	}
}
