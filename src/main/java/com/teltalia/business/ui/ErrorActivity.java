package com.teltalia.business.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.teltalia.business.YxApplication;
import com.yx.ui.widget.AlertDialogBuilder;

/*
 * To display an error message when the application has an error.
 */
public class ErrorActivity extends Activity {
	/**
	 * Static so that startErrorActivity can hand over the message before the activity exists. A
	 * second call before the dialog shows replaces the first message.
	 */
	private static String errorMessage = "";

	private boolean errorDialogShown;

	private void showErrorDialog() {
		new AlertDialogBuilder(this)
				.build()
				.setContent(errorMessage)
				.setConfirmButton(
						YxApplication.getInstance().getResources()
								.getString(android.R.string.ok),
						new ErrorRestartListener(this)).setCancelable(false)
				.show();
	}

	public static void startErrorActivity(String message) {
		errorMessage = message;
		Intent startIntent = new Intent(YxApplication.getInstance(),
				ErrorActivity.class);
		// The start comes from the application context, which has no task of its own, so this flag
		// is needed.
		startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		YxApplication.getInstance().startActivity(startIntent);
	}

	final void restartApp() {
		// On SDK levels above 7 this sends the user home and then ends the process. Older levels
		// use restartPackage instead.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			System.exit(0);
		} else {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(getPackageName());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shown on the first resume only; the open dialog stays while the activity goes to the
		// background and comes back to the front.
		if (!errorDialogShown) {
			errorDialogShown = true;
			showErrorDialog();
		}
	}

}
