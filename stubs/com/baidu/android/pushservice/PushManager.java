/*
 * Stand-in for Baidu push (the push service cannot be had): startWork(context, loginType, apiKey) starts nothing.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
	}
}
