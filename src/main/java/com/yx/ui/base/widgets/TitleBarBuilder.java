/*
 * Fluent builder for title bar settings. Each setter stores one field and returns this, so calls
 * can be chained. build copies the fields into a new TitleBarOptions, which reads them directly
 * because they are package-private. Ints left unset stay 0; strings and listeners left unset stay
 * null.
 */
package com.yx.ui.base.widgets;

import android.view.View;

/**
 * 构建顶部栏参数，使用Builder构建
 */
public class TitleBarBuilder {

	int leftIcon; // 左侧ICON
	View.OnClickListener leftClickListener;

	String title; // 标题内容
	String subTitle; // 子标题
	int rightIcon; // 右侧ICON
	View.OnClickListener rightClickListener;
	String rightText;

	/**
	 * Each call makes a separate options object, and setter calls made later on the builder do not
	 * reach it.
	 */
	public TitleBarOptions build() {
		return new TitleBarOptions(this);
	}

	public TitleBarBuilder setLeftIcon(int leftIcon) {
		this.leftIcon = leftIcon;
		return this;
	}

	public TitleBarBuilder setLeftClickListener(View.OnClickListener leftClickListener) {
		this.leftClickListener = leftClickListener;
		return this;
	}

	public TitleBarBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public TitleBarBuilder setRightIcon(int rightIcon) {
		this.rightIcon = rightIcon;
		return this;
	}

	public TitleBarBuilder setRightClickListener(View.OnClickListener rightClickListener) {
		this.rightClickListener = rightClickListener;
		return this;
	}
	
	public TitleBarBuilder setRightText(String rightText) {
		this.rightText = rightText;
		return this;
	}

	public TitleBarBuilder setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		return this;
	}

}
