/*
 * Keeps one lazily created shared instance; init opens the local session database so its tables
 * are created at startup.
 */
package com;

import android.content.Context;

import com.example.session.UserSession;

/**
 * 应用启动时的初始化：建好本地会话库
 */
public class CoreService {

	private static CoreService instance;

	public static synchronized CoreService getInstance() {
		if (instance == null) {
			instance = new CoreService();
		}
		return instance;
	}

	public void init(Context context) {
		new UserSession(context).init();
	}
}
