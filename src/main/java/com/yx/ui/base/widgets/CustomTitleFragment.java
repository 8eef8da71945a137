/*
 * Fragment counterpart of the title bar wrapper. onCreateView inflates custom_title as
 * titleLayout, binds its bar views, asks the subclass for content through createContentView, adds
 * that content to titleLayout filling both directions, and returns titleLayout as the fragment's
 * view. The setters, setTitleOption and the loading calls work on the views bound there, so they
 * take effect only after onCreateView. setContentContainer and setLeftIcon let callers swap in
 * other views, which later calls then use.
 */
package com.yx.ui.base.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.R;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CustomTitleFragment extends BaseFragment {
	protected ImageView leftIcon;
	protected ImageView rightIcon;
	protected TextView titleText;
	protected TextView rightText;
	protected TextView leftText;
	protected ViewGroup titleLayout;// 整个内容的容器
	protected View rightArea;// 右边按钮
	protected View leftArea;// 左边按钮
	protected RelativeLayout titleBar;// 标题

	protected ImageView loadingIcon;
	/**
	 * Tracks whether the loading icon is shown; setLoading changes both together.
	 */
	private AtomicBoolean loading = new AtomicBoolean(false);

	/**
	 * 设置绑定emp：R.layout.custom_title，对应标题的控件，emp：R.id.title_text
	 */
	private void bindTitleViews() {
		// This must run after titleLayout is inflated in onCreateView, or every lookup
		// fails.
		titleText = (TextView) titleLayout.findViewById(R.id.title_text);
		titleBar = (RelativeLayout) titleLayout
				.findViewById(R.id.title_bar);
		leftIcon = (ImageView) titleLayout.findViewById(R.id.left_icon);
		rightIcon = (ImageView) titleLayout.findViewById(R.id.right_icon);
		leftText = (TextView) titleLayout.findViewById(R.id.left_text);
		rightText = (TextView) titleLayout.findViewById(R.id.right_text);

		leftArea = titleLayout.findViewById(R.id.left_area);
		rightArea = titleLayout.findViewById(R.id.right_area);

		loadingIcon = (ImageView) titleLayout
				.findViewById(R.id.loading_icon);
	}

	/**
	 * Null until onCreateView runs, unless setContentContainer supplied a container.
	 */
	public ViewGroup getContentContainer() {
		return this.titleLayout;
	}

	public boolean isLoading() {
		return loading.get();
	}

	private void setLoading(boolean loading) {
		this.loading.set(loading);
		this.loadingIcon.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	public void showTitleLoading() {
		setLoading(true);
	}

	public void hideTitleLoading() {
		setLoading(false);
	}

	/**
	 * 设置内容布局
	 * 
	 * @param resId
	 * @param clear
	 */
	public final void setContentLayout(int resId, boolean clear) {
		// Does nothing before onCreateView; clear detaches every child of titleLayout, the bar
		// views among them.
		if (titleLayout != null) {
			if (clear) {
				titleLayout.removeAllViews();
			}
			
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(resId, null, false);
			attachToContainer(titleLayout, view);
		}
	}

	/**
	 * Adds a view with caller-chosen layout params; skipped while titleLayout is null.
	 */
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		if (titleLayout != null) {
			attachToContainer(titleLayout, view, params);
		}
	}

	/**
	 * Later content calls add into this container; the bar views bound earlier are not looked up
	 * again.
	 */
	public void setContentContainer(ViewGroup container) {
		titleLayout = container;
	}

	public void setLeftIcon(ImageView icon) {
		leftIcon = icon;
	}

	/**
	 * 设置标题的样式
	 * 
	 * @param customTitleOption
	 */
	public void setTitleOption(TitleBarOptions customTitleOption) {
		// Both icons and texts on each side are hidden before the options apply, so anything not
		// set stays hidden; an icon id of 0 means no icon.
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
			// A missing listener only makes the area unclickable; a listener attached earlier
			// stays.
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
			// Null options fail fast with NullPointerException.
			throw new NullPointerException(CustomTitleFragment.class.getName()
					+ "customTitleOption cannot be null!!!!");
		}
	}

	/**
	 * Subclasses supply their content here. The result is added to titleLayout at
	 * MATCH_PARENT in both directions.
	 */
	public abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	/**
	 * Skipped while titleLayout is null, like the other content methods.
	 */
	public final void setContentFill(View view) {
		if (titleLayout != null) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			attachToContainer(titleLayout, view, params);
		}
	}

	public void setTitleBarVisible(boolean visible) {
		titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public final void setContentResource(int resId) {
		if (titleLayout != null) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(resId, null, false);
			attachToContainer(titleLayout, view);
		}
	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	public void setLeftIconBackground(int resId) {
		if (leftIcon != null) {
			leftIcon.setBackgroundResource(resId);
		}
	}

	public void setTitleRes(int title) {
		titleText.setText(title);
	}

	/**
	 * The inflater passed in goes only to createContentView; custom_title is inflated from the
	 * activity with no parent so it can be returned as the root view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		LayoutInflater inflater1 = LayoutInflater.from(getActivity());
		titleLayout = (ViewGroup) inflater1.inflate(R.layout.custom_title,
				null);
		// Binding follows inflation and comes before createContentView, so subclasses may use the
		// bar views while building their content.
		bindTitleViews();

		View view = createContentView(inflater, container, savedInstanceState);

		setContentFill(view);

		// The wrapper, not the subclass view, becomes the fragment's root.
		return titleLayout;
	}

	public TextView getTitleText() {
		return this.titleText;
	}

	public ImageView getLeftIcon() {
		return this.leftIcon;
	}

	public void resetLeftIcon() {
		leftIcon.setBackgroundResource(R.drawable.btn_back);
	}

	public void restoreLeftIcon() {
		leftIcon.setBackgroundResource(R.drawable.btn_back);
	}
}
