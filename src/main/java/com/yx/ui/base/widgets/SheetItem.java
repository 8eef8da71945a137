/*
 * Holds one action sheet row's text, optional color and click callback until
 * ActionSheetBuilder.show turns it into a view.
 */
package com.yx.ui.base.widgets;

public class SheetItem {
    final ActionSheetBuilder owner;
    String text;
    TextColor color;
    ItemCallback callback;

    public SheetItem(ActionSheetBuilder owner, String text, TextColor color, ItemCallback callback) {
        this.owner = owner;
        this.text = text;
        this.color = color;
        this.callback = callback;
    }
}
