package com.d.a;

/** baoyz SwipeMenuListView's {@code OnSwipeListener}, under its obfuscated names. */
public interface j {
	/** {@code onSwipeStart(position)}. */
	void a(int position);

	/** {@code onSwipeEnd(position)}. */
	void b(int position);
}
