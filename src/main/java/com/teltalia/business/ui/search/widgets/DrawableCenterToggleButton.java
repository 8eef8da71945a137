/*
 * Draws a toggle button whose right-side compound drawable and text are centred together as one
 * block. Before each draw it measures the text, the drawable's intrinsic width and the drawable
 * padding, pushes that content to the left with right padding, and then shifts the canvas right by
 * half the leftover width.
 */
package com.teltalia.business.ui.search.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * 右侧 Drawable 与文字整体水平居中的 ToggleButton
 *
 */
public class DrawableCenterToggleButton extends ToggleButton {
    public DrawableCenterToggleButton(Context context) {
        super(context);
    }

    public DrawableCenterToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 2 is the right compound drawable, so the centring only runs when a right
            // drawable is set. Otherwise the button draws as a plain ToggleButton.
            Drawable d = drawables[2];
            if (d != null) {
                String text = getText().toString();
                TextPaint textPaint = getPaint();
                float textWidth = textPaint.measureText(text);

                int drawablePadding = getCompoundDrawablePadding();
                int drawWidth = d.getIntrinsicWidth();

                float bodyWidth = textWidth + drawWidth + drawablePadding;
                // This replaces all padding, setting left, top and bottom to zero. For example,
                // with width 200, text 60, drawable 20 and padding 10, the body is 90, the right
                // padding is 110 and the translation is 55.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
