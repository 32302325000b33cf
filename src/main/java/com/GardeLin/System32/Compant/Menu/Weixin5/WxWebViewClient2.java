/*
 * Uses the same failure page as WxWebViewClient but type 1, so ordinary links go to
 * CyberCPU.StartActivityForWb and not into this WebView.
 */
package com.GardeLin.System32.Compant.Menu.Weixin5;

import com.GardeLin.System32.Compant.Web.Cyber_WebClient;
import com.velrator.cyber.core.Cpu;

/**
 * 微信主题首页客户端：失败页为 Cpu.Cyber_Qjcx_faillureURL，链接在 QjcxWebB 中打开
 */
public class WxWebViewClient2 extends Cyber_WebClient {

	public WxWebViewClient2() {
		super(Cpu.Cyber_Qjcx_faillureURL, 1);
	}
}
