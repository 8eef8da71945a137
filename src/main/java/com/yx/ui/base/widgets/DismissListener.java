/*
 * Notification hook that PopupDialog calls when its popup is dismissed.
 */
package com.yx.ui.base.widgets;

public interface DismissListener {
    public void onDismiss();
}
