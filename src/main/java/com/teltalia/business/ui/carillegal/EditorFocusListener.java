/*
 * Recolors a text field's text when focus changes: the input color while it is focused and the
 * title color once it loses focus. One instance is shared by the activity's four edit fields.
 */
package com.teltalia.business.ui.carillegal;

import android.view.View;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.util.LogUtil;

class EditorFocusListener implements View.OnFocusChangeListener {

	final WeiZhangActivity activity;
	
	EditorFocusListener(final WeiZhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		LogUtil.debug("WeiZhangActivity","editorOnFocusListener hasFocus="+hasFocus);

        // v is cast to TextView, so this listener may only be attached to text views.
        if (hasFocus ) {
        	
            ((TextView)v).setTextColor(activity.getResources().getColor(R.color.color_input_text));
            
        }else {
        	
         	((TextView)v).setTextColor(activity.getResources().getColor(R.color.color_main_title));
         	
        }

	}
}
