package com.soltetor;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.soltetor.utils.CacheUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every Activity passed to addActivity so that exitApp can finish them all before killing
 * the process.
 */
public class ProjectApp extends Application {
	public static boolean isDebug = false;
	private static ProjectApp instance;
	private List<Activity> activities;

	public static ProjectApp getInstance() {
		return instance;
	}

	public ProjectApp() {
		activities = new LinkedList<Activity>();
	}

	/**
	 * Activities are only ever appended here, so the list also keeps ones that have already
	 * finished.
	 */
	public void addActivity(Activity activity) {
		if (activities != null) {
			CacheUtils.logInfo("ProjectApp", "添加了Activity：" + activity);
			activities.add(activity);
		}
	}

	/**
	 * 退出应用程序
	 */
	public void exitApp() {
		if (activities != null) {
			CacheUtils.logInfo("ProjectApp", "activity 个数" + activities.size());
			for (Activity activity : activities) {
				activity.finish();
			}
			// Kills this process right after asking each activity to finish, so nothing after this
			// line runs.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance() returns null until this line runs, and CrashHandler relies on it to exit.
		instance = this;
		// ---------------加载错误日志信息
		CrashHandler.getInstance().init(getApplicationContext());
		// ---------------loading初始化
		d_2 options = new e_2().a(R.drawable.app_list_icon_default)
				.b(R.drawable.app_list_icon_default).a(true).b(true)
				.a(Bitmap.Config.RGB_565).a();
		// Uses the display options above as the defaults and passes the built configuration to
		// f_2.a().
		g_2 config = new h(this).a(options).a();
		f_2.a().a(config);
	}

}
