package com.yx.ui.base.widgets;

/**
 * 顶部栏的共用ICON，维护该枚举即可
 */
public enum TitleBarIcon {

	LEFT_ICON_SLIDE(2130837931),
	LEFT_ICON_BACK(2130837929),

	RIGHT_ICON_MORE(2130837930),
	
	LEFT_ICON_LOCATE(2130837727),
	RIGHT_ICON_QRCODE(2130837681);

	/**
	 * Drawable resource id that getIconResId() returns for title bar use.
	 */
	private int iconResId;

	private TitleBarIcon(int iconResId) {
		this.iconResId = iconResId;
	}

	public int getIconResId() {
		return iconResId;
	}
}
