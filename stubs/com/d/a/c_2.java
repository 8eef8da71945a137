package com.d.a;

/**
 * baoyz SwipeMenuListView's {@code SwipeMenuCreator}, under the obfuscated names the app uses.
 * {@link g} calls it once per row to fill that row's menu.
 */
public interface c_2 {
	/** {@code create(SwipeMenu menu)}: adds the row's items to {@code menu}. */
	void a(a_2 menu);
}
