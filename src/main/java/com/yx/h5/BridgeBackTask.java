/*
 * Runs the back-press handling of the bridge's activity; a null activity makes it a no-op.
 */
package com.yx.h5;

class BridgeBackTask implements Runnable{

    final JsBridge bridge;

    BridgeBackTask(JsBridge bridge){
        this.bridge =bridge;
    }

    @Override
    public void run() {
       if(null!=bridge.activity){
           bridge.activity.onBackPressed();
       }
    }
}
