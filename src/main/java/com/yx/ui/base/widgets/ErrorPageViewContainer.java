/*
 * Layout wrapper that finds its child ErrorPageView with id error_page after inflation and
 * forwards text and button calls to it.
 */
package com.yx.ui.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.yx.R;

public class ErrorPageViewContainer extends RelativeLayout {

    private ErrorPageView errorPageView;

    public ErrorPageViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButton(String title, View.OnClickListener onClickListener){
        errorPageView.setButton(title, onClickListener);
    }

    /**
     * Sets text and button without changing the button's visibility, unlike
     * ErrorPageView.setTitleAndButton, which also makes it visible.
     */
    public void setTitleAndButton(String title, String buttonTitle, View.OnClickListener onClickListener) {
        errorPageView.setErrorPageText(title);
        errorPageView.setButton(buttonTitle, onClickListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        errorPageView = (ErrorPageView)findViewById(R.id.error_page);
    }

    public void setErrorPageText(String text) {
        errorPageView.setErrorPageText(text);
    }
}
