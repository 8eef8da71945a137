/*
 * Receives a sheet row click with the row's 1-based position.
 */
package com.yx.ui.base.widgets;

public interface ItemCallback {
    public void onClick(int which);
}
