/*
 * Keeps one process-wide list of registered activities, so exit can finish all of them together
 * and then forget them.
 */
package com.GardeLin.System32.Core;

import java.util.LinkedList;
import java.util.List;

import android.app.Activity;

/**
 * 管理程序中打开的activity，退出时一并关闭
 */
public class SysApplication {
	private List<Activity> mList = new LinkedList<Activity>();
	private static SysApplication instance;

	private SysApplication() {
	}

	/**
	 * Synchronized so that two threads calling it first still share one instance.
	 */
	public synchronized static SysApplication getInstance() {
		if (null == instance) {
			instance = new SysApplication();
		}
		return instance;
	}

	// 加入activity
	public void addActivity(Activity activity) {
		mList.add(activity);
	}

	// 关闭所有activity
	public void exit() {
		for (Activity activity : mList) {
			if (activity != null) {
				activity.finish();
			}
		}
		// Clears the list after finishing, so a later exit does not finish the same activities
		// again.
		mList.clear();
	}
}
