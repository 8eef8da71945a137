package com.teltalia.business.ui.search.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.teltalia.business.R;

/**
 * Margins plus a per-child gravity that places the child vertically inside its line.
 */
public class FlowLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * The gravity to apply with the View to which these layout parameters are associated.
     * -1 when none is set.
     *
     * @see android.view.Gravity
     */
    public int gravity = -1;

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
        try {
            // The first attribute of FlowLayout_Layout is read as the gravity, with -1 when it is
            // not set.
            gravity = array.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1);
        } finally {
            array.recycle();
        }
    }

    /**
     * Copies only what the parent class copies, and gravity stays -1.
     */
    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
