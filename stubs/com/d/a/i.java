package com.d.a;

/** baoyz SwipeMenuListView's {@code OnMenuItemClickListener}, under its obfuscated names. */
public interface i {
	/**
	 * {@code onMenuItemClick(position, menu, index)}: the item at {@code index} of the menu of the
	 * row at adapter {@code position} was tapped.
	 *
	 * @return true to leave the menu open, false to close it (as in the library)
	 */
	boolean a(int position, a_2 menu, int index);
}
