/*
 * Builds a horizontal, clickable and focusable row with an image followed by a text. Both are
 * created from the container's own XML attributes.
 */
package com.teltalia.business.ui.search.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalia.business.R;

public class IconTextView extends LinearLayout {

    private ImageView icon;
    private TextView text;

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context, attrs);
        // Padding values are in pixels, giving 5 px on each side of the gap between icon and text.
        icon.setPadding(0, 0, 5, 0);
        text = new TextView(context, attrs);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setPadding(5, 0, 0, 0);
        // 设置状态可点击
        setClickable(true);
        setFocusable(true);
        setBackgroundResource(R.drawable.transparent_solid_grey_edge_corner_bg);
        setOrientation(LinearLayout.HORIZONTAL);
        addView(icon);
        addView(text);
    }

}
