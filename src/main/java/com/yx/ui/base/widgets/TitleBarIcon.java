/*
 * Lists the shared title bar icons, each mapped to a drawable resource id that getIconResId
 * returns.
 */
package com.yx.ui.base.widgets;

import com.teltalia.business.R;

/**
 * 顶部栏的共用ICON，维护该枚举即可
 */
public enum TitleBarIcon {

	LEFT_ICON_SLIDE(R.drawable.title_icon_slide),
	LEFT_ICON_BACK(R.drawable.title_icon_back),

	RIGHT_ICON_MORE(R.drawable.title_icon_more),
	
	LEFT_ICON_LOCATE(R.drawable.title_icon_locate),
	RIGHT_ICON_QRCODE(R.drawable.title_icon_qrcode);

	/**
	 * Fixed when the constant is created; the enum has no setter.
	 */
	private int iconResId;

	private TitleBarIcon(int iconResId) {
		this.iconResId = iconResId;
	}

	public int getIconResId() {
		return iconResId;
	}
}
