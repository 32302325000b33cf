/*
 * Stand-in for the WeChat SDK (no registry serves it, and no WeChat app is here):
 * only the members that MainTabActivity.sendReq uses.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
	public String webpageUrl;
}
