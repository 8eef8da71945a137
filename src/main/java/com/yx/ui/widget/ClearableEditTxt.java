/*
 * Text field that shows a clear icon at its right end while it has focus and holds text. Releasing
 * a touch over that icon empties the field. updateClearIcon picks the right-hand compound
 * drawable; it runs at init and on each focus change, and init also attaches a
 * ClearIconTextWatcher to text changes. onTouchEvent compares that drawable with clearDrawable to
 * tell whether the icon is on show.
 */
package com.yx.ui.widget;

import com.teltalia.business.R;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Class ClearableEditTxt.
 * 可以显示清除Icon的EditTxt
 */
public class ClearableEditTxt extends EditText {

    private Context context;
    private Drawable clearDrawable;
    /**
     * Drawn when the icon should be hidden. It is null, so no right-hand drawable appears.
     */
    private Drawable idleDrawable;

    public ClearableEditTxt(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ClearableEditTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ClearableEditTxt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        idleDrawable = null;
        clearDrawable = context.getResources().getDrawable(R.drawable.edit_clear);
        this.addTextChangedListener(new ClearIconTextWatcher(this));
        updateClearIcon();
    }

    /**
     * Shows clearDrawable only when there is at least one character and focus. For example, empty
     * text with focus shows no icon.
     */
    final  void updateClearIcon() {
            if (this.length()<1 || !this.isFocused() )
                    this.setCompoundDrawablesWithIntrinsicBounds(null, null, idleDrawable, null);
            else
        	this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect rect) {
        updateClearIcon();
        super.onFocusChanged(focused, direction, rect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP
                && this.getCompoundDrawables()[2] == this.clearDrawable) {
           int x = (int) event.getX();
           int y = (int) event.getY();
           Rect rect = new Rect();
           rect.top = 0;
           rect.bottom = this.getHeight();
           rect.right = this.getWidth();
           // The hit area is the icon width plus the right padding, over the full height. For
           // example, width 300, padding 10 and icon 40 give x from 250 up to, but not including,
           // 300.
           rect.left = rect.right - this.getPaddingRight() - this.clearDrawable.getIntrinsicWidth();
           if(rect.contains(x, y)) {
        	   this.setText("");
           }
        }
        // The event still reaches super, so normal cursor and selection handling runs after a
        // clear.
        return super.onTouchEvent(event);
    }
}
