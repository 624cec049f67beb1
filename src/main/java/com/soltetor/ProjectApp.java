/*
 * The Application class stores itself as a static singleton, installs the crash handler and
 * configures the image loader at startup. It also keeps a list of activities so that exitApp can
 * finish them and kill the process. getInstance returns null until onCreate has run.
 */
package com.soltetor;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soltetor.utils.CacheUtils;

import java.util.LinkedList;
import java.util.List;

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
	 * Drops the activities already destroyed, so the list keeps only the live ones and the new one.
	 */
	public void addActivity(Activity activity) {
		if (activities != null) {
			CacheUtils.logInfo("ProjectApp", "添加了Activity：" + activity);
			activities.removeIf(Activity::isDestroyed);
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
			// Runs right after finish is requested on each tracked activity, and only when the
			// list exists; the entries themselves stay in the list.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the crash handler is installed, so a crash handled after this point can reach
		// exitApp through getInstance.
		instance = this;
		// ---------------加载错误日志信息
		CrashHandler.getInstance().init(getApplicationContext());
		// ---------------loading初始化
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.app_list_icon_default)
				.showImageForEmptyUri(R.drawable.app_list_icon_default).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Uses the display options above as the defaults and passes the built configuration to
		// ImageLoader.getInstance().
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options).build();
		// Must run before any ImageLoader display call. Images then show the default icon while
		// loading or for an empty URI, and are cached in memory and on disk in RGB_565.
		ImageLoader.getInstance().init(config);
	}

}
