/*
 * Sends the user to the home screen and ends the process, or on the oldest platforms restarts the
 * package instead; JsBridge.quit posts it to the main handler.
 */
package com.yx.h5;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

 class BridgeRestartTask implements Runnable {

    final JsBridge bridge;
    BridgeRestartTask(JsBridge bridge){
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // ECLAIR_MR1 is API level 7, so the intent branch runs from API 8 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bridge.activity.startActivity(intent);
            System.exit(0); // 杀死进程
        } else {
            // 2.2以前使用这个方法
            ((ActivityManager) bridge.activity.getSystemService(Context.ACTIVITY_SERVICE)).restartPackage(bridge.activity.getPackageName());
        }
    }
}
