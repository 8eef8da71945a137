/*
 * Click handler for the sheet's cancel row; it dismisses the owning builder's dialog without
 * running any item callback.
 */
package com.yx.ui.base.widgets;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ActionSheetBuilder owner;

    DismissClickListener(ActionSheetBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
