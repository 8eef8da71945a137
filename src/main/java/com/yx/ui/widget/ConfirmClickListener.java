/*
 * Click handler for the alert dialog's confirm button; it calls the caller's listener with the
 * clicked view, then dismisses the builder's dialog.
 */
package com.yx.ui.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener
{
	final AlertDialogBuilder builder;
	private final OnClickListener listener;

	ConfirmClickListener(AlertDialogBuilder builder, OnClickListener listener)
	{
		this.builder = builder;
		this.listener = listener;
	}

	public void onClick(View v)
	{
		listener.onClick(v);
		builder.dialog.dismiss();
	}
}
