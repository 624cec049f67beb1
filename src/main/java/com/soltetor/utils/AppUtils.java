/*
 * Reads the installed app's versionName from the package manager.
 */
package com.soltetor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/** 当前安装的版本名 */
	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		// Declares NameNotFoundException, which callers must catch.
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}
}
