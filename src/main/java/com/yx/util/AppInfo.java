package com.yx.util;

import android.content.pm.PackageManager;

import com.teltalia.business.YxApplication;

/**
 * The installed package's version, read from the package manager.
 */
public class AppInfo {

	/** versionName of the running app, or "" when the package cannot be read. */
	public static String getVersionName() {
		YxApplication app = YxApplication.getInstance();
		try {
			String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
