/*
 * Click handler used for the default confirm button; it only dismisses the builder's dialog.
 */
package com.yx.ui.widget;

import android.view.View;
import android.view.View.OnClickListener;

class DismissClickListener implements OnClickListener
{
	final AlertDialogBuilder builder;

	DismissClickListener(AlertDialogBuilder builder)
	{
		this.builder = builder;
	}

	public void onClick(View v)
	{
		builder.dialog.dismiss();
	}
}
