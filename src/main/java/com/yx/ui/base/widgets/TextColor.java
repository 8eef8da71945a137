/*
 * Named sheet text colors stored as hex strings for Color.parseColor; setHex changes the shared
 * constant for every user.
 */
package com.yx.ui.base.widgets;

public enum TextColor {
    Blue("#037BFF"), Red("#FD4A2E");

    private String hex;

    private TextColor(String hex) {
        this.hex = hex;
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }
}
