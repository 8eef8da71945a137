/*
 * Shows toasts from resource IDs or text, optionally formatted with String.format arguments and a
 * chosen duration. The showToast overloads end in showToast(Context, CharSequence, int), which
 * does nothing for a null context. makeToast builds a toast without showing it and returns null
 * for a null context.
 */
package com.yx.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context ctx, int strID) {
		if (ctx != null) {
			Resources res = ctx.getResources();
			// getText keeps any styling of the resource string, while the formatting overloads use
			// getString and produce plain text.
			CharSequence text = res.getText(strID);
			ToastUtil.showToast(ctx, text);
		}
	}

	public static void showToast(Context ctx, int strID, int duration, Object... args) {
		if (ctx != null) {
			Resources res = ctx.getResources();
			String text = String.format(res.getString(strID), args);
			ToastUtil.showToast(ctx, text, duration);
		}
	}

	public static void showToast(Context ctx, int strID, Object... args) {
		if (ctx != null) {
			Resources res = ctx.getResources();
			String text = String.format(res.getString(strID), args);
			ToastUtil.showToast(ctx, text);
		}
	}

	public static void showToast(Context context, int resId, int duration) {
		if(context != null) {
			CharSequence text = context.getResources().getText(resId);
			ToastUtil.showToast(context, text, duration);
		}
	}

	public static void showToast(Context context, CharSequence text) {
		// A String call with no extra arguments resolves here, because Java prefers a fixed-arity
		// overload to the varargs ones.
		ToastUtil.showToast(context, text, Toast.LENGTH_SHORT);
	}

	public static void showToast(final Context context, final CharSequence text, final int duration) {
		if (context != null) {
			Toast.makeText(context, text, duration).show();
		}
	}

	public static void showToast(final Context context, String text, final int duration, final Object... args) {
		// A format string that does not match args throws an IllegalFormatException before the
		// context is checked.
		ToastUtil.showToast(context, String.format(text, args), duration);
	}

	public static void showToast(final Context context, String text, final Object... args) {
		ToastUtil.showToast(context, String.format(text, args));
	}

	/**
	 * 功能：创建提示（不显示）
	 * 
	 * @param context
	 * @param msg
	 *            要显示的信息
	 * @param duration
	 */
	public static Toast makeToast(Context context, CharSequence msg, int duration) {
		Toast result = null;
		if (context != null) {
			result = Toast.makeText(context, msg, duration);
		}
		return result;
	}

}
