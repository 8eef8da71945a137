package com.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * baoyz SwipeMenuListView's {@code SwipeMenuItem}. The setters carry the obfuscated names the app
 * calls; the getters keep the library's names.
 */
public class d_2 {
	private final Context context;
	private int id;
	private String title;
	private int titleColor;
	private int titleSize;
	private Drawable background;
	private Drawable icon;
	private int width;

	public d_2(Context context) {
		this.context = context;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/** {@code setBackground(Drawable)}. */
	public void b(Drawable background) {
		this.background = background;
	}

	/** {@code setWidth(int px)}. */
	public void g(int width) {
		this.width = width;
	}

	/** {@code setTitle(int resId)}. */
	public void d(int resId) {
		this.title = context.getString(resId);
	}

	/** {@code setTitleColor(int color)}. */
	public void c(int color) {
		this.titleColor = color;
	}

	/** {@code setTitleSize(int sp)}. */
	public void b(int size) {
		this.titleSize = size;
	}

	/** {@code setIcon(Drawable)}. */
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public Drawable getBackground() {
		return background;
	}

	public Drawable getIcon() {
		return icon;
	}

	public int getWidth() {
		return width;
	}
}
