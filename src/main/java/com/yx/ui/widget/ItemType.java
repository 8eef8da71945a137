/*
 * Lists the kinds of settings item, each paired with an int code, and maps codes back to
 * constants.
 */
package com.yx.ui.widget;

/**
 * <p/>
 * Settings item类型，这个应该有底层来硬编码设置，用户不能修改
 */
public enum ItemType {
    TYPE_INVALID(0),//固定为invalid
    TYPE_ARROW(1),  //固定为arrow箭头type
    TYPE_TEXT(2),   //固定为文本Text type
    TYPE_SWITCH_BTN(3), //固定为Switcher类型
    TYPE_CAR(4);    //固定为car类型

    /**
     * Holds the code passed to the constructor; nothing in the enum reads it back.
     */
    private int value;

    private ItemType(int value) {
        this.value = value;
    }

    /**
     * Maps a code to its constant by value. Any code outside 0 to 4, such as 7 or -1, falls back
     * to TYPE_INVALID, so the result is never null.
     */
    public static ItemType fromValue(int value) {
        ItemType itemType;
        switch(value) {
            case 0:
                itemType = TYPE_INVALID;
                break;

            case 1:
                itemType = TYPE_ARROW;
                break;

            case 2:
                itemType = TYPE_TEXT;
                break;

            case 3:
                itemType = TYPE_SWITCH_BTN;
                break;

            case 4:
                itemType = TYPE_CAR;
                break;

            default:
                itemType = TYPE_INVALID;
                break;
        }
        return itemType;
    }
}
