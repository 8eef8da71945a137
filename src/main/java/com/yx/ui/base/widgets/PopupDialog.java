/*
 * Manages one PopupWindow at a time. showView or showLayout dismisses any current window and
 * builds a focusable window around the new content; showCenter, showAtBottom or showAtLocation
 * then display it against the stored anchor, so a show method must come after one of those two.
 * The showing flag and dismissListener are updated both by dismiss and by the window's own dismiss
 * callback.
 */
package com.yx.ui.base.widgets;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.yx.util.LogUtil;

public class PopupDialog {
	protected PopupWindow popupWindow;
	protected View contentView;//具体内容View
	protected View anchorView;
	private boolean showing;
	protected DismissListener dismissListener;

	public void showCenter() {
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		showing = true;
	}

	
	public void showLayout(View anchorView, int resId, boolean isFull) {
		LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
		View contentView = inflater.inflate(resId, null);
		showView(anchorView, contentView, isFull);
	}
	
	public void showView(View anchorView, View content, boolean isFull) {
		dismiss();
		this.contentView = content;
		this.anchorView = anchorView;
		// isFull makes the window fill its parent; otherwise it wraps its content.
		if (isFull && Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			popupWindow = new PopupWindow(contentView,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, true);
		} else {
			popupWindow = new PopupWindow(contentView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
		}
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// When the window closes by itself, this clears showing and notifies dismissListener.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				showing = false;
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});
	}

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
	
	/**
	 * location holds x at index 0 and y at index 1, used as offsets with no gravity.
	 */
	public void showAtLocation(int[] location) {
		LogUtil.debug("PopupDialog", " showAtLocation x= " + location[0]
				+ " y= " + location[1]);
		popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
				location[0], location[1]);
		showing = true;
	}

	public void dismiss() {
		if (popupWindow != null) {
			// The window's listener is removed first so closing it here does not also run the
			// callback set in showView; dismissListener is then called once below, even when no
			// window existed.
			popupWindow.setOnDismissListener(null);
			popupWindow.dismiss();
			
			popupWindow = null;
		}
		anchorView = null;
		contentView = null;
		showing = false;
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	public void showAtBottom() {
		popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
		showing = true;
	}

	/**
	 * This reports this object's own flag. It is cleared by dismiss and when the window closes
	 * on its own.
	 */
	public boolean isShowing() {
		return showing;
	}
}
