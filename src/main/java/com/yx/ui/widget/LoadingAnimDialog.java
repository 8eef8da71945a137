/*
 * Dialog that shows an animated loading icon and an optional message. The public constructor
 * applies the LoadingDialog style and builds the view at once, so the animation starts as soon as
 * the dialog exists. setMessage can be called at any time after construction.
 */
package com.yx.ui.widget;

import com.teltalia.business.R;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 等待效果
 */
public class LoadingAnimDialog extends Dialog {

	private ImageView iconView;
	private TextView messageView;

	public LoadingAnimDialog(Context context) {
		this(context, R.style.LoadingDialog);
	}

	/**
	 * Private, so every instance gets the LoadingDialog style.
	 */
	private LoadingAnimDialog(Context context, int style) {
		super(context, style);
		initView(context);
	}

	/**
	 * 对等待view进行初始化
	 * 
	 * @param context
	 */
	private void initView(Context context) {

		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_progress_loading, null);
		LinearLayout content = (LinearLayout) view
				.findViewById(R.id.prog_loading_content);
		iconView = (ImageView) view.findViewById(R.id.prog_loading_icon);
		messageView = (TextView) view.findViewById(R.id.prog_loading_message);

		// 获取动画
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.loading_circle);
		// 播放
		iconView.startAnimation(anim);

		// The content container found inside the inflated layout becomes the dialog's view,
		// matching its parent in both directions.
		setContentView(content, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 设置提示消息
	 * 
	 * @param message
	 */
	public void setMessage(String message) {

		// A null message leaves the current text in place.
		if (message != null) {
			messageView.setText(message);
		}
	}
}
