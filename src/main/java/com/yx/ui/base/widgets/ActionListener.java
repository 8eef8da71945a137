/*
 * Declares one callback, onAction, which takes no arguments and returns nothing.
 */
package com.yx.ui.base.widgets;

public interface ActionListener {
	void onAction();
}
