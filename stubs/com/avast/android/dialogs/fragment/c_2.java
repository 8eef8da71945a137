/*
 * The setters only record values. show builds the argument Bundle from prepareArguments plus the
 * request code and touch-outside flag, makes the dialog class through its no-argument constructor,
 * and adds it to the fragment manager under the tag.
 */
package com.avast.android.dialogs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * android-styled-dialogs' BaseDialogBuilder under its obfuscated name: {@code a(int)} =
 * setRequestCode, {@code c()} = show. T is the concrete builder, so the setters chain.
 */
public abstract class c_2<T extends c_2<T>> {

	public static final String ARG_REQUEST_CODE = "request_code";
	public static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_oto";
	public static final String DEFAULT_TAG = "simple_dialog";
	public static final int DEFAULT_REQUEST_CODE = -42;

	protected final Context context;
	protected final FragmentManager fragmentManager;
	protected final Class<? extends DialogFragment> dialogClass;

	private Fragment targetFragment;
	private int requestCode = DEFAULT_REQUEST_CODE;
	private String tag = DEFAULT_TAG;
	private boolean cancelable = true;
	private boolean cancelableOnTouchOutside = true;

	protected c_2(Context context, FragmentManager fragmentManager, Class<? extends DialogFragment> dialogClass) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		this.fragmentManager = fragmentManager;
		this.dialogClass = dialogClass;
	}

	protected abstract T self();

	/** The dialog's own arguments. */
	protected abstract Bundle prepareArguments();

	/** setRequestCode. */
	public T a(int requestCode) {
		this.requestCode = requestCode;
		return self();
	}

	public T setRequestCode(int requestCode) {
		return a(requestCode);
	}

	public T setTag(String tag) {
		this.tag = tag;
		return self();
	}

	public T setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return self();
	}

	public T setCancelableOnTouchOutside(boolean cancelable) {
		this.cancelableOnTouchOutside = cancelable;
		if (cancelable) {
			this.cancelable = true;
		}
		return self();
	}

	/** Results go to this fragment (when it implements the listeners) instead of the activity. */
	public T setTargetFragment(Fragment fragment, int requestCode) {
		this.targetFragment = fragment;
		this.requestCode = requestCode;
		return self();
	}

	private DialogFragment create() {
		Bundle args = prepareArguments();
		args.putInt(ARG_REQUEST_CODE, requestCode);
		args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
		DialogFragment fragment;
		try {
			fragment = dialogClass.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + dialogClass.getName(), e);
		}
		fragment.setArguments(args);
		if (targetFragment != null) {
			fragment.setTargetFragment(targetFragment, requestCode);
		}
		fragment.setCancelable(cancelable);
		return fragment;
	}

	/** show: adds the dialog to the fragment manager and returns it. */
	public DialogFragment c() {
		DialogFragment fragment = create();
		fragment.show(fragmentManager, tag);
		return fragment;
	}

	public DialogFragment show() {
		return c();
	}
}
