/*
 * Formats timestamps and date strings into one fixed display pattern, shows toasts and hides the
 * soft keyboard. newDateFormat builds the pattern afresh on every call. postToast hands its text
 * to a ToastRunnable on the application's main handler, so a toast can be requested from any
 * thread.
 */
package com.yx.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.teltalia.business.YxApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 常用工具类。
 */
public class CommonUtil {
	private static SimpleDateFormat newDateFormat() {
		// A new instance per call avoids sharing a SimpleDateFormat, which is not thread-safe. The
		// Chinese characters and the 0 are not pattern letters, so they appear literally around
		// the year, month and day, in the default time zone.
		return new SimpleDateFormat("yyyy年MM月dd日0点前");
	}

	public static String formatTime(long createTime) {
		Date dateTime = new Date(createTime);
		return newDateFormat().format(dateTime);
	}

	public static String formatDate(Date dateTime) {
		return (dateTime != null) ? newDateFormat().format(dateTime) : null;
	}

	public static void showToast(Context context, int resID) {
		String message = context.getResources().getString(resID);
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context, String text) {
		if (context != null) {
			Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	public static void hideKeyboard(View view) {
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 此方法可在非UI线程弹显Toast提示，<br>
	 * 这里的"非UI线程"是指即不在onCreate,根据VIEW操作去弹显 ， 如在网络请求回调里。<br>
	 * 
	 * @param text
	 */
	public static void postToast(String text) {
		YxApplication.getMainHandler().post(new ToastRunnable(text));
	}

	/**
	 * 判断集合是否为空。
	 * 
	 * @param list
	 * @return
	 */
	public static boolean isEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	public static String formatDateString(String dateTime) {
		String ret = null;
		if (TextUtils.isEmpty(dateTime)) {
		} else {
			Date date = null;
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				date = df.parse(dateTime);
			} catch (ParseException e) {
				LogUtil.verbose(e.toString());
			}
			// A failed parse leaves date null, and formatDate turns that into a null result.
			ret = formatDate(date);
		}

		return ret;
	}

	public static String formatMillis(String dateTime) {
		String ret = null;
		if (TextUtils.isEmpty(dateTime)) {
		} else {
			// dateTime must hold epoch milliseconds as digits; other text makes Long.valueOf throw
			// NumberFormatException, which is not caught here.
			long ms = Long.valueOf(dateTime);
			Date date = new Date(ms);
			ret = newDateFormat().format(date);
		}

		return ret;
	}
}
