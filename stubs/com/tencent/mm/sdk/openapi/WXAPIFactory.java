/*
 * Stand-in for the WeChat SDK (no registry serves it, and no WeChat app is here):
 * the API it makes hands nothing to any app; sendReq logs the message and returns false.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {
	public static final String TAG = "WXAPI";

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				WXMediaMessage msg = req.message;
				Log.i(TAG, "sendReq: " + msg.title + " | " + msg.description + " | "
						+ msg.mediaObject.webpageUrl);
				return false;
			}
		};
	}
}
