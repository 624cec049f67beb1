/*
 * Keeps a static handle to the running application and a list of every activity passed to
 * addActivity. exitApp finishes each listed activity and then kills the process. getInstance
 * returns null until onCreate has run and stored this instance.
 */
package com.obrivio.minetia;

import android.app.Activity;
import android.app.Application;

import com.CoreService;
import com.minetia.commons.Logger;

import java.util.LinkedList;
import java.util.List;

public class App extends Application {
	
	private static App instance;

	private List<Activity> activities = new LinkedList<Activity>();
	
	public static App getInstance() {
		return instance;
	}
	
	public void addActivity(Activity activity) {
		if (null != activities) {
			Logger.log("MineTiaApp", "添加了Activity：" + activity);
			activities.add(activity);
		}
	}
	
	public void exitApp() {
		if (null != activities) {
			Logger.log("MineTiaApp", "activity 个数：" + activities.size());
			for (Activity activity : activities) {
				activity.finish();
			}
		} else {
			return;
		}

		// The process is killed right after finish() is requested on each activity.
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Core service setup gets the application context rather than an activity, so it is not
		// tied to any one screen's lifetime.
		CoreService.getInstance().init(getApplicationContext());
	}

}
