/*
 * Reads Settings.Secure.ANDROID_ID through the given context's content resolver.
 */
package com.GardeLin.System32.Device;

import android.content.Context;
import android.provider.Settings;

/**
 * 手机设备信息
 */
public class DeveiceInfo {

	/**
	 * 获取手机识别码
	 */
	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
