/*
 * Single-method hook for a no-argument action; DefaultActionTask runs it.
 */
package com.yx.ui.base.widgets;

public interface Callback {
    public void onAction();
}
