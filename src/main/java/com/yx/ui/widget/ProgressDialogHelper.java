/*
 * Wraps a platform ProgressDialog created once in the constructor. show sets it up as a cancelable
 * spinner with a message from a string resource and displays it; dismiss hides it.
 */
package com.yx.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper
{

	private ProgressDialog dialog;
	private Context context;

	public ProgressDialogHelper(Context context)
	{
		this.context = context;
		dialog = new ProgressDialog(this.context);
	}

	public void dismiss()
	{
		if (dialog != null)
		{
			dialog.dismiss();
		}
	}

	public void show(int msgResId)
	{
		if (dialog != null)
		{
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setIndeterminate(false);
			dialog.setCancelable(true);
			// msgResId must name a string resource, otherwise the resource lookup throws.
			dialog.setMessage(context.getResources().getString(msgResId));

			dialog.show();
		}
	}

}
