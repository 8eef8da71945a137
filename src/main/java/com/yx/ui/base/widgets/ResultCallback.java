/*
 * Reports a success flag together with a failure reason string.
 */
package com.yx.ui.base.widgets;

public interface ResultCallback {
    public void onResult(boolean success, String failReason);
}
