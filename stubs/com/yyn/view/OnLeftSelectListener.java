package com.yyn.view;

/**
 * Stand-in for the ExpandTabView demo widget's selection listener, as the left filter view
 * ({@link e}) calls it: {@code onSelect(key, showText)}.
 */
public interface OnLeftSelectListener {
    void onSelect(String key, String showText);
}
