package com.yyn.view;

/**
 * Stand-in for the ExpandTabView demo widget's right selection listener under its obfuscated name
 * {@code m}: {@code a(key, showText)}. {@link k} takes it as well as {@link OnRightSelectListener}.
 */
public interface m {
    void a(String key, String showText);
}
