package com.teltalia.business;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.baidu.frontia.FrontiaApplication;
import com.teltalia.business.core.ModuleManager;
import com.teltalia.business.ui.setting.WifiEnableSetting;
import com.yx.image.ImageLoader;

/**
 * instance and mainHandler stay null until onCreate runs.
 */
public class YxApplication extends FrontiaApplication {

    private static Handler mainHandler;
    public static YxApplication instance;

    public static YxApplication getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    private void initModules() {
        ModuleManager.init(this);

        // Runs only when the installed versionCode exceeds the value stored under the package
        // name. The stored value defaults to 0, so the first launch always runs it.
        if (isNewVersion()) {
            AppDataInitHelper.init();
        }
        ImageLoader.getInstance().init(getApplicationContext());
        WifiEnableSetting.getInstance().registerNetReceiver();
    }

    public boolean isNewVersion() {
        String packageName = getPackageName();
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(packageName,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        // Missing package info counts as new. Example: versionCode 12 against a stored 11 returns
        // true; against a stored 12 it returns false.
        return info != null
                ? info.versionCode > PreferenceManager.getDefaultSharedPreferences(this).getInt(packageName, 0)
                : true;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before initModules so that modules can call getInstance().
        instance = this;

        // onCreate runs on the main thread, so this Handler posts to the main looper.
        mainHandler = new Handler();

        initModules();
    }

    @Override
    public void onTerminate() {
        // onTerminate is not called on production devices, so this unregistration is not
        // guaranteed.
        super.onTerminate();
		/* 取消注册wifi */
        WifiEnableSetting.getInstance().unregisterNetReceiver();
    }
}
