/*
 * ViewPager whose paging can be switched off: after setScrollable(false), both touch overrides
 * return false without calling the superclass, so swipes are neither intercepted nor turn pages.
 * Scrolling starts enabled.
 */
package com.yx.ui.base.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollControlledViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled ? super.onTouchEvent(event) : false;
    }

    public void setScrollable(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public ScrollControlledViewPager(Context context) {
        super(context);
    }

    public ScrollControlledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
