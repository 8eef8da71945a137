/*
 * Wraps an activity's content under a shared title bar. onCreate inflates custom_title as
 * titleLayout, binds its bar views, and hands titleLayout to the superclass setContentView. The
 * overridden setContentView variants and setContentLayout then add subclass content inside
 * titleLayout through attachToContainer instead of replacing it. setTitleOption, the text setters
 * and the loading calls change only the bound views, so they need onCreate to have run. The
 * loading flag is kept in an AtomicBoolean next to the loading icon's visibility.
 */
package com.yx.ui.base.widgets;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 这个类将从头开始,分出一部分为actionBarContainer其余则为内容
 *
 *
 */
public class CustomTitleActivity extends BaseActivity {
	protected View rightArea;// 右边按钮
	protected View backButton;
	protected View leftArea;// 左边按钮
	protected TextView titleText;
	protected ImageView leftIcon;
	protected ImageView rightIcon;
	protected TextView leftText;
	protected TextView rightText;
	protected ViewGroup titleLayout;// 整个内容的容器
	protected RelativeLayout titleBar;// 标题
	protected ImageView loadingIcon;
	/**
	 * Mirrors whether the loading icon is shown; setLoading changes both together.
	 */
	private AtomicBoolean loading = new AtomicBoolean(false);
	public Handler handler = new Handler();

	/**
	 * 设置绑定emp：R.layout.custom_title，对应标题的控件，emp：R.id.title_text
	 */
	private void bindViews() {
		// Lookups go through titleLayout, so this must run after onCreate inflates it.
		titleText = (TextView) this.findViewById(R.id.title_text);
		leftIcon = (ImageView) titleLayout
				.findViewById(R.id.left_icon);
		rightIcon = (ImageView) titleLayout
				.findViewById(R.id.right_icon);

		leftText = (TextView) titleLayout.findViewById(R.id.left_text);
		rightText = (TextView) titleLayout
				.findViewById(R.id.right_text);

		titleText = (TextView) titleLayout.findViewById(R.id.title_text);
		titleBar = (RelativeLayout) titleLayout
				.findViewById(R.id.title_bar);

		leftArea = titleLayout.findViewById(R.id.left_area);
		rightArea = titleLayout.findViewById(R.id.right_area);
		loadingIcon = (ImageView) titleLayout
				.findViewById(R.id.loading_icon);

		// The back button is the same view as leftArea; it gets a BackClickListener here, and
		// setTitleOption may later replace that listener or make the area unclickable.
		backButton = titleLayout.findViewById(R.id.left_area);
		if (backButton != null) {
			backButton.setOnClickListener(new BackClickListener(this));
		}
	}

	/**
	 * Updates the flag and the icon together so isLoading matches what the bar shows; needs
	 * loadingIcon bound.
	 */
	private void setLoading(boolean loading) {
		this.loading.set(loading);
		this.loadingIcon.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置内容布局
	 * 
	 * @param resId
	 * @param clear
	 */
	public final void setContentLayout(int resId, boolean clear) {
		// Before onCreate titleLayout is null and the call does nothing.
		if (titleLayout != null) {
			// clear detaches every child of titleLayout, the title bar's views among them, not
			// only earlier content.
			if (clear) {
				titleLayout.removeAllViews();
			}
			
			LayoutInflater inflater = LayoutInflater.from(getHostActivity());
			View view = inflater.inflate(resId, null, false);
			attachToContainer(titleLayout, view);
		}
	}

	/**
	 * 设置标题的样式
	 * 
	 * @param customTitleOption
	 */
	public void setTitleOption(TitleBarOptions customTitleOption) {
		// Both left views are hidden first, so anything these options do not set stays hidden even
		// if an earlier call showed it; an icon id of 0 means no icon.
		if (customTitleOption != null) {

			leftIcon.setVisibility(View.GONE);
			leftText.setVisibility(View.GONE);
			if (customTitleOption.getLeftIcon() != 0) {
				leftIcon.setVisibility(View.VISIBLE);
				leftIcon.setImageResource(customTitleOption.getLeftIcon());
			}
			if (!TextUtils.isEmpty(customTitleOption.getRightText())) {
				leftText.setVisibility(View.VISIBLE);
				leftText.setText(customTitleOption.getRightText());
			}

			rightIcon.setVisibility(View.GONE);
			rightText.setVisibility(View.GONE);
			if (customTitleOption.getRightIcon() != 0) {
				rightIcon.setVisibility(View.VISIBLE);
				rightIcon.setImageResource(customTitleOption.getRightIcon());
			}
			if (!TextUtils.isEmpty(customTitleOption.getSubTitle())) {
				rightText.setVisibility(View.VISIBLE);
				rightText.setText(customTitleOption.getSubTitle());
			}

			View.OnClickListener leftClickListener = customTitleOption
					.getLeftClickListener();
			// Without a listener the area is only made unclickable; a listener set earlier stays
			// attached.
			if (leftClickListener != null) {
				leftArea.setOnClickListener(leftClickListener);
				leftArea.setClickable(true);
			} else {
				leftArea.setClickable(false);
			}

			View.OnClickListener rightClickListener = customTitleOption
					.getRightClickListener();
			if (rightClickListener != null) {
				rightArea.setOnClickListener(rightClickListener);
				rightArea.setClickable(true);
			} else {
				rightArea.setClickable(false);
			}
			titleText.setText("" + customTitleOption.getTitle());
		} else {
			// A null options object fails with NullPointerException instead of being ignored.
			throw new NullPointerException(CustomTitleFragment.class.getName()
					+ "customTitleOption cannot be null!!!!");
		}
	}

	protected void setContainerBackground(int backgroundId) {
		titleLayout.setBackgroundResource(backgroundId);
	}

	public void setTitleBarVisible(boolean visible) {
		titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setLeftIconBackground(int resId) {
		if (leftIcon != null) {
			leftIcon.setBackgroundResource(resId);
		}
	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	public void setTitleRes(int title) {
		titleText.setText(title);
	}

	public void setTitleLabel(String title) {
		titleText.setText(title);
	}

	/**
	 * Inflates the bar layout and binds its views before any subclass content can be added.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleLayout = (ViewGroup) LayoutInflater.from(CustomTitleActivity.this).inflate(
				R.layout.custom_title, null);
		bindViews();
		// The superclass call is needed here: this class's own setContentView overrides would
		// attach titleLayout into itself.
		super.setContentView(titleLayout);
	}

	public TextView getTitleText() {
		return this.titleText;
	}

	public ImageView getLeftIcon() {
		return this.leftIcon;
	}

	/**
	 * This is final so that subclass content always lands inside titleLayout under the title
	 * layout.
	 */
	@Override
	public final void setContentView(int resId) {
		// Does nothing while titleLayout is still null.
		if (titleLayout != null) {
			LayoutInflater inflater = LayoutInflater.from(getHostActivity());
			View view = inflater.inflate(resId, null, false);
			attachToContainer(titleLayout, view);
		}
	}

	@Override
	public final void setContentView(View view) {
		if (titleLayout != null) {
			attachToContainer(titleLayout, view);
		}
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		if (titleLayout != null) {
			attachToContainer(titleLayout, view, params);
		}
	}

	/**
	 * Sends the title resource to the custom bar text instead of the window title.
	 */
	@Override
	public void setTitle(int resId) {
		titleText.setText(resId);
	}

	public void resetLeftIcon() {
		leftIcon.setBackgroundResource(R.drawable.btn_back);
	}

	public void restoreLeftIcon() {
		leftIcon.setBackgroundResource(R.drawable.btn_back);
	}

	public boolean isLoading() {
		return loading.get();
	}

	public void showTitleLoading() {
		setLoading(true);
	}

	public void hideTitleLoading() {
		setLoading(false);
	}
}
