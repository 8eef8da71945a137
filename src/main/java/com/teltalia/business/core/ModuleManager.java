package com.teltalia.business.core;

import com.teltalia.business.CrashHandler;
import com.teltalia.business.YxApplication;
import com.teltalia.business.session.AppPreferences;
import com.yx.ikantu.net.DeviceInfo;

/**
 * Starts the app-wide modules once, from YxApplication.onCreate, before any screen reads them.
 */
public class ModuleManager {

    public static void init(YxApplication app) {
        AppPreferences.init(app);
        DeviceInfo.init(app);
        CrashHandler.getInstance().install();
    }
}
