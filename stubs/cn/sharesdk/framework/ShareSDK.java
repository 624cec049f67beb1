/*
 * Stand-in for ShareSDK (a share service that cannot be had): hands out the named platforms; there is no
 * service to start or stop.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
