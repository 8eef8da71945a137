/*
 * Runnable that applies a checked state, captured at construction, to the switch button when it
 * runs.
 */
package com.yx.ui.widget;

class SetCheckedRunnable implements Runnable
{
	final UISwitchButton switchButton;
	private final boolean checked;

	SetCheckedRunnable(UISwitchButton switchButton, boolean checked)
	{
		this.switchButton = switchButton;
		this.checked = checked;
	}

	public void run()
	{
		switchButton.setUiSwitchChecked(checked);
	}
}
