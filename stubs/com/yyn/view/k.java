package com.yyn.view;

import android.content.Context;

/**
 * Stand-in for the ExpandTabView demo widget's right filter view (obfuscated {@code k}), used as
 * the price sort: key "1" = lowest first, "2" = highest first. It takes its listener under either
 * name the app uses ({@link OnRightSelectListener} or {@link m}); the last one set hears the key
 * and the option's label.
 */
public class k extends FilterOptionView {
    private OnRightSelectListener listener;
    private m obfuscatedListener;

    public k(Context context) {
        super(context, new String[] {"1", "2"}, new String[] {"价格由低到高", "价格由高到低"}, "价格");
    }

    public void setOnSelectListener(OnRightSelectListener listener) {
        this.listener = listener;
        this.obfuscatedListener = null;
    }

    public void setOnSelectListener(m listener) {
        this.obfuscatedListener = listener;
        this.listener = null;
    }

    @Override
    protected void onPicked(String key, String label) {
        if (listener != null) {
            listener.onSelect(key, label);
        } else if (obfuscatedListener != null) {
            obfuscatedListener.a(key, label);
        }
    }
}
