/*
 * Configures Cyber_WebClient with Cpu's failure page and type 0, so ordinary links load in the
 * same WebView.
 */
package com.GardeLin.System32.Compant.Menu.Weixin5;

import com.GardeLin.System32.Compant.Web.Cyber_WebClient;
import com.velrator.cyber.core.Cpu;

/**
 * 微信主题页面客户端：失败页为 Cpu.Cyber_Qjcx_faillureURL，链接在本页打开
 */
public class WxWebViewClient extends Cyber_WebClient {

	public WxWebViewClient() {
		super(Cpu.Cyber_Qjcx_faillureURL, 0);
	}
}
