/*
 * Static helpers over the private SharedPreferences file "vcyber_ini". Each call fetches the file
 * again from the given context, and each write commits immediately.
 */
package com.soltetor.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("vcyber_ini", Activity.MODE_PRIVATE);
	}

	public static String getString(String key, Context ctx) {
		// A missing key yields "", so callers cannot tell an absent key from one stored as empty.
		return getPrefs(ctx).getString(key, "");
	}

	public static String getStringWithDefault(String key, Context ctx, String defValue) {
		return getPrefs(ctx).getString(key, defValue);
	}

	public static void putString(String key, String value, Context ctx) {
		// commit writes synchronously on the calling thread, and its boolean result is discarded.
		getPrefs(ctx).edit().putString(key, value).commit();
	}

	public static void putBoolean(String key, boolean value, Context ctx) {
		getPrefs(ctx).edit().putBoolean(key, value).commit();
	}

	public static void remove(String key, Context ctx) {
		getPrefs(ctx).edit().remove(key).commit();
	}

	public static boolean getBoolean(String key, boolean defValue, Context ctx) {
		return getPrefs(ctx).getBoolean(key, defValue);
	}
	
}
