package com.yyn.view;

import android.content.Context;

/**
 * Stand-in for the ExpandTabView demo widget's left filter view (obfuscated {@code e}), used as
 * the distance sort: key "1" = nearest first, "2" = farthest first. The listener hears the key and
 * the option's label.
 */
public class e extends FilterOptionView {
    private OnLeftSelectListener listener;

    public e(Context context) {
        super(context, new String[] {"1", "2"}, new String[] {"距离由近到远", "距离由远到近"}, "距离");
    }

    public void setOnSelectListener(OnLeftSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPicked(String key, String label) {
        if (listener != null) {
            listener.onSelect(key, label);
        }
    }
}
