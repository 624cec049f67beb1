/*
 * A lazily created singleton that collects Activity references in a list. getInstance creates it
 * on the first call and returns the same object after that.
 */
package com.minetia.utils;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

public class ExitManager extends Application{
	private List<Activity> activities = new LinkedList<Activity>();
	private static ExitManager instance;

	private ExitManager() {
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static ExitManager getInstance() {
		if (instance == null)
			instance = new ExitManager();
		return instance;
	}
}
