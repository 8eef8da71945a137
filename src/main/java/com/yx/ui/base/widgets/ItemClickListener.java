/*
 * Click handler for one action sheet row: it reports the row's 1-based position to the item
 * callback, then dismisses the sheet's dialog.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ActionSheetBuilder owner;
    private final int index;
    private final ItemCallback callback;

    ItemClickListener(ActionSheetBuilder owner, ItemCallback callback, int index) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(index);
        owner.dialog.dismiss();
    }
}
