/*
 * Runnable that performs a click on the given switch button when it runs.
 */
package com.yx.ui.widget;

class ClickRunnable implements Runnable
{
	final UISwitchButton switchButton;

	ClickRunnable(UISwitchButton switchButton)
	{
		this.switchButton = switchButton;
	}

	public void run()
	{
		switchButton.performClick();
	}
}
