/*
 * Stand-in for the WeChat SDK (no registry serves it, and no WeChat app is here):
 * only the members that MainTabActivity.sendReq uses.
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
