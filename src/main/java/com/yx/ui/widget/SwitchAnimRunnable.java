/*
 * Drives the switch animation frame by frame. While the button's animating flag is set, each run
 * advances one step and posts itself again.
 */
package com.yx.ui.widget;

final class SwitchAnimRunnable implements Runnable {
    final UISwitchButton switchButton;

    SwitchAnimRunnable(UISwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    public void run() {
        // Once animating is cleared, the runnable stops reposting and the loop ends.
        if(switchButton.animating) {
            switchButton.animateStep();
            switchButton.postFrame(this);
        }
    }
}
