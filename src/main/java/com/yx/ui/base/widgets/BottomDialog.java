/*
 * Dialog that wraps a view given by the caller and, on each show, pins its window to the
 * bottom-left at full screen width and content height. The constructor applies the theme and sets
 * the content. show calls super.show, then applies the layout, then sets a shown flag. dismiss
 * clears that flag and drops the content view reference.
 */
package com.yx.ui.base.widgets;

import com.teltalia.business.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BottomDialog extends Dialog {
	/**
	 * True from show until dismiss, kept here apart from Dialog's own isShowing.
	 */
	private boolean dialogShown;
	private View contentView = null;
	
	public BottomDialog(Context context, View view) {
		super(context, R.style.Theme_BottomPopupMenu);
		contentView = view;
		setupContent();
	}
	
	private void setupContent(){
		setContentView(contentView);
		// A touch outside the dialog does not close it, but the back key still cancels it.
		setCanceledOnTouchOutside(false);
		setCancelable(true);
	}
	
	private void applyBottomLayout(){
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
	    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
	    attributes.x = 0;
	    attributes.y = 0;
	    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
	    dialogWindow.setAttributes(attributes);
	}
	
	public boolean isDialogShown() {
		return dialogShown;
	}
	
	public View getContentView(){
		return contentView;
	}
	
	@Override
	public void dismiss() {
    	super.dismiss();
    	dialogShown = false;
    	// After dismiss, getContentView returns null, so read the view before dismissing.
    	contentView = null;
    }
    
	@Override
    public void show() {
        super.show();
        // Layout is applied after super.show, so the window exists when its attributes are set.
        applyBottomLayout();
        dialogShown = true;
    }
}
