/*
 * Names the three order views: today, by day and by month.
 */
package com.teltalia.business.ui.myorder;

enum OrderPeriod {
	TODAY,
	BYDAY,
	BYMONTH,
}
