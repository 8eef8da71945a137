/*
 * Holds title bar settings copied from a TitleBarBuilder, with a getter and a setter for each of
 * the seven settings so they can be changed later. The constructor accepts a null builder. Every
 * field then keeps its default: 0 for icons, null for texts and listeners.
 */
package com.yx.ui.base.widgets;

import android.view.View;

/**
 * 顶部栏参数
 */
public class TitleBarOptions {

	/**
	 * Stays 0 unless the builder or setLeftIcon supplies a value.
	 */
	private int leftIcon; // 左侧ICON
	private View.OnClickListener leftClickListener;

	private String title; // 标题
	private String subTitle; // 子标题
	private int rightIcon;; // 右侧ICON
	private String rightText;
	private View.OnClickListener rightClickListener;

	/**
	 * Copies field by field. Listener and string references are shared with the builder, not
	 * cloned, and later builder changes do not reach this object.
	 */
	public TitleBarOptions(TitleBarBuilder builder) {
		if (builder != null) {
			leftClickListener = builder.leftClickListener;
			rightClickListener = builder.rightClickListener;

			title = builder.title;
			leftIcon = builder.leftIcon;
			rightIcon = builder.rightIcon;
			rightText = builder.rightText;
			subTitle = builder.subTitle;
		}
	}

	public int getLeftIcon() {
		return leftIcon;
	}

	public void setLeftIcon(int leftIcon) {
		this.leftIcon = leftIcon;
	}

	public void setLeftClickListener(View.OnClickListener leftClickListener) {
		this.leftClickListener = leftClickListener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setRightIcon(int rightIcon) {
		this.rightIcon = rightIcon;
	}

	public void setRightClickListener(View.OnClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	public int getRightIcon() {
		return rightIcon;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public View.OnClickListener getLeftClickListener() {
		return leftClickListener;
	}

	public View.OnClickListener getRightClickListener() {
		return rightClickListener;
	}

	public String getRightText() {
		return rightText;
	}

	public String getSubTitle() {
		return subTitle;
	}

}
