/*
 * Handles page errors and link clicks for a WebView. On any load error it loads failureUrl in the
 * same view. Each link is routed by its scheme first, then by nType.
 */
package com.GardeLin.System32.Compant.Web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrator.cyber.core.CyberCPU;

/**
 * 通用网页客户端：加载失败时显示失败页；
 * 外部协议交给系统，nType 为 1 时在 QjcxWebB 中打开链接，为 0 时在本页打开
 */
public class Cyber_WebClient extends WebViewClient {
	private String failureUrl;
	private int nType;

	public Cyber_WebClient(String failureUrl, int nType) {
		this.failureUrl = failureUrl;
		this.nType = nType;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.loadUrl(failureUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// mailto, geo, tel and sms links open through an ACTION_VIEW intent whatever the nType.
		// Any nType other than 1 loads the link in place.
		if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("tel:") || url.startsWith("sms:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			view.getContext().startActivity(intent);
		} else if (nType == 1) {
			CyberCPU.StartActivityForWb(view.getContext(),
					"com.velrator.app.QjcxWebB", url);
		} else {
			view.loadUrl(url);
		}
		// 页面不自行跳转
		return true;
	}
}
