/*
 * Static helpers that format dates and epoch millis into fixed patterns in the default locale and
 * time zone, and that parse compact all-digit date strings. Each method creates its own
 * SimpleDateFormat, except formatTime and formatCurrentTime, which use the one the caller passes.
 */
package com.yx.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class DateUtils {

	public static long currentMillis() {
		return System.currentTimeMillis();
	}

	public static String currentDateTime() {
		return formatDateTime(currentMillis());
	}

	public static String formatCurrentTime(SimpleDateFormat formatter) {
		return formatTime(currentMillis(), formatter);
	}

	public static String formatTime(long time, SimpleDateFormat formatter) {
		return formatter.format(new Date(time));
	}

	public static String formatDay(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	public static String formatDateTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatTime(time, sdf);
	}

	public static String formatSlashDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(date);
	}

	public static String formatMonthDayTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		return sdf.format(date);
	}

	@SuppressWarnings("deprecation")
	public static String formatShortDate(Date date) {
		Date curDate = new Date();
		SimpleDateFormat sdf;
		// Drops the year when the date falls in the current year, giving MM/dd; any other year
		// gives yyyy/MM/dd.
		if (curDate.getYear() == date.getYear()) {
			sdf = new SimpleDateFormat("MM/dd");
		} else {
			sdf = new SimpleDateFormat("yyyy/MM/dd");
		}

		return sdf.format(date);
	}

	/**
	 * 获取展示的时间段落
	 * @param start
	 * @param symbol 中间分隔符如'~'
	 * @param end
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String formatDateRange(Date start, String symbol, Date end) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
		String dateStr = "";
		//获取开始日期
		Date date = start;
		SimpleDateFormat sdf;
		// Only the start is compared with the current year; the end is compared with the start's
		// year. So a start in the current year with an end in the next year gives
		// MM/dd~yyyy/MM/dd.
		if (new Date().getYear() == date.getYear()) {
			sdf = new SimpleDateFormat("MM/dd");
			dateStr += sdf.format(date);
		} else {
			dateStr += sdf1.format(date);
		}
		//分隔符
		dateStr += symbol;
		
		//获取结束日期
		if (date.getYear() == end.getYear()) {
			sdf = new SimpleDateFormat("MM/dd");
			dateStr += sdf.format(end);
		} else {
			dateStr += sdf1.format(end);
		}
		return dateStr;
	}

	/**
	 * yyyyMMddHHmmss或yyyyMMdd
	 * 
	 * @param dateTime
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static Date parseDateTime(String dateTime) {
		int year = 0;
		int month = 0;
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;

		// Accepts 14 characters after trimming, or exactly 8, all digits; anything else, including
		// null or empty input, returns the current time instead of null.
		if (TextUtils.isEmpty(dateTime) == false && ((dateTime.trim().length() == 14) || (dateTime.length() == 8)) && isNumeric(dateTime)) {
			if (dateTime.length() == 8) {
				// An 8-digit date is padded to midnight, 00:00:00.
				dateTime += "000000";
			}
			dateTime = dateTime.trim();

			year = Integer.parseInt(dateTime.substring(0, 4));
			month = Integer.parseInt(dateTime.substring(4, 6));
			day = Integer.parseInt(dateTime.substring(6, 8));
			hour = Integer.parseInt(dateTime.substring(8, 10));
			minute = Integer.parseInt(dateTime.substring(10, 12));
			second = Integer.parseInt(dateTime.substring(12, 14));

			// The deprecated Date constructor takes years since 1900 and a 0-based month, so a
			// year part of 2015 becomes 115 and month 01 becomes 0.
			if (year > 1900) year -= 1900;
			return new java.util.Date(year, month - 1, day, hour, minute, second);
		} else {
			return new java.util.Date();
		}
	}

	public static boolean isNumeric(String str) {
		// The pattern allows zero digits, so an empty string counts as numeric, and only ASCII 0-9
		// match.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

}
