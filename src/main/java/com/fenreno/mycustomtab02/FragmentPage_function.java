/*
 * Shows a single full-page WebView tab whose links stay inside that WebView. onCreateView records
 * this tab's index, enables JavaScript, installs MyWebViewClient and loads the URL from
 * CyberCPU.getTitleShowInfo(). If that URL is null it falls back to a configured page. The client
 * sends device schemes to the system, turns the session-failure URL into a login request in
 * another activity, and loads every other link in place.
 */
package com.fenreno.mycustomtab02;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.CyberCPU;
import com.velrator.cyber.core.IInitCompant;

import cyber.windows.startup.qjcx.R;

public class FragmentPage_function extends Fragment implements IInitCompant {

	private TextView tv_top_title = null;
	private EditText tv_top_title_key = null;
	private WebView myWebView;
	String myUrl;
	static final String myBlogAddr = "http://pricelist.example/index.php/Price/";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_2, container, false);
		initCompantByView(view);
		myWebView = (WebView) view.findViewById(R.id.webView_qdsw);
		myWebView.getSettings().setJavaScriptEnabled(true);
		// Takes focus in touch mode so the page can receive input; the client repeats this around
		// each in-page navigation.
		myWebView.requestFocusFromTouch();
		myWebView.setWebViewClient(new MyWebViewClient());
		myUrl = CyberCPU.getTitleShowInfo().getUrl();
		// When the shared title info carries no URL, the configured default page is loaded.
		if (myUrl == null) {
			myUrl = QjcxConfig.qjcx_url_qdsw;
		}
		myWebView.loadUrl(myUrl);
		return view;
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error replaces the page with the configured failure page.
			view.loadUrl(QjcxConfig.qjcx_url_Failure_QDSW);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			myUrl = url;
			if (url.startsWith("mailto:") || url.startsWith("geo:")
					|| url.startsWith("tel:") || url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else if (url.equals(QjcxConfig.qjcx_url_sessionFailure)) {
				CyberCPU.StartActivityForWb(getActivity(),
						"com.velrator.app.QjcxWebB", "cyber:login");
			} else {
				view.requestFocusFromTouch();
				// Loaded in place; returning true below stops the WebView's own handling, so the
				// URL is not loaded twice.
				view.loadUrl(url);
                view.requestFocusFromTouch();
			}
			return true;
		}
	}

	@Override
	public void initCompant() {

	}

	@Override
	public void initCompantLayout(LayoutInflater inflater) {

	}

	@Override
	public void initCompantByView(View view) {
		// Index 1 marks this tab in Cpu.cyber_qjcx_hostTableIndex. Unlike the other two tabs, it
		// leaves the title bar unchanged.
		Cpu.cyber_qjcx_hostTableIndex=1;
	}

}
