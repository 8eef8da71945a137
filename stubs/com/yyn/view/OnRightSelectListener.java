package com.yyn.view;

/**
 * Stand-in for the ExpandTabView demo widget's selection listener, as the right filter view
 * ({@link k}) calls it: {@code onSelect(key, showText)}.
 */
public interface OnRightSelectListener {
    void onSelect(String key, String showText);
}
