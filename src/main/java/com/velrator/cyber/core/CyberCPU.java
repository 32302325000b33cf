/*
 * Stateless static helpers that start activities by class name or with a prepared Intent, pass
 * title-bar and function-display state through to MainTabActivity's static methods, and convert
 * between dp and px using the display density. StartActivityForWb is the route Cpu's login dialogs
 * use to open a web page by URL.
 */
package com.velrator.cyber.core;

import android.content.Context;
import android.content.Intent;

import com.velrator.app.type.main_function_type;

import cyber.windows.startup.qjcx.MainTabActivity;

/*
 * 提供activity启动、标题设置及单位换算
 */
public class CyberCPU {
 
	public static void StartActivity(Context context, String strClass) {
		Intent intent = new Intent();
		intent.setClassName(context, strClass);
		context.startActivity(intent);
	}


	/**
	 * 启动网页activity并传入url
	 */
	public static void StartActivityForWb(Context context, String strClass,
			String Url) {
		Intent intent = new Intent();
		intent.setClassName(context, strClass);
		// CLEAR_TOP reuses an existing web activity in the task rather than stacking another one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The target activity receives the address as the extra qjcx_web.
		intent.putExtra("qjcx_web", Url);
		context.startActivity(intent);
	}


	/**
	 * 设置显示内容
	 * 
	 * @param stringTitle
	 */
	public static void setTitleBarTitle(String stringTitle) {
		MainTabActivity.setQjcxTitleBarTitle(stringTitle);
	}

	/**
	 * 设置显示内容
	 * 
	 * @param mf
	 */
	public static void setTitleShowInfo(main_function_type mf) {
		MainTabActivity.setQjcxfunctionShow(mf);
	}
	
	/**
	 * 获取主界面的功能显示信息
	 */
	public static main_function_type getTitleShowInfo() {
		return MainTabActivity.getQjcxfunctionShow();
	}

	/**
	 * 设置显示内容
	 * 
	 * @param stringTitle
	 */
	public static void setTitleBarTitle(CharSequence stringTitle) {
		// Converts to String and delegates; a null argument throws NullPointerException here.
		setTitleBarTitle(stringTitle.toString());
	}

	
	/**
	 * 通用activity
	 * 
	 * @param context
	 * @param intent
	 */
	public static void StartActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	/*
	 * 转换dip px单位转换
	 */
	public static int convertDIP2PX(Context context, int dip) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding ±0.5 before the cast rounds away from zero: 10 dip at density 1.5 gives 15.5,
		// cast to 15; -10 gives -15.5, cast to -15.
		return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
	}

	/*
	 * px 转 dip
	 */
	public static int convertPX2DIP(Context context, int px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding as above: 100 px at density 1.5 gives 66.67 + 0.5 = 67.17, which the cast
		// turns into 67.
		return (int) (px / scale + (px >= 0 ? 0.5f : -0.5f));
	}
}
