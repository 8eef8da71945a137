/*
 * Enumerates the trailing control a settings row shows, keyed by integer codes from layout
 * attributes; fromValue maps codes 1 to 3 to their constants and every other code to TYPE_INVALID.
 */
package com.teltalia.business.ui.shop;

public enum SettingItemType {
    TYPE_INVALID(0),  ///< 无效
    TYPE_ARROW(1),    ///< 箭头类型
    TYPE_TEXT(2),     ///< 文本类型
    TYPE_SWITCH_BTN(3); ///< 有开关类型


    private int value;

    private SettingItemType(int value) {
        this.value = value;
    }

    public static SettingItemType fromValue(int value) {
        SettingItemType result;
        switch(value) {
            case 1:result = TYPE_ARROW;break;
            case 2:result = TYPE_TEXT;break;
            case 3:result = TYPE_SWITCH_BTN;break;
            default:result= TYPE_INVALID;break;
        }
        return result;
    }
}
