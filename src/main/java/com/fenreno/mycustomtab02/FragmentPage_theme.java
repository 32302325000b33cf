package com.fenreno.mycustomtab02;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.CyberCPU;
import com.velrator.cyber.core.IInitCompant;

import cyber.windows.startup.qjcx.R;

public class FragmentPage_theme extends Fragment implements IInitCompant {

	private TextView tv_top_title = null;
	private WebView myWebView;
	String myUrl;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_1, container, false);
		initCompantByView(view);
		myWebView = (WebView) view.findViewById(R.id.webView_home);
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new MyWebViewClient());
		// Always loads the configured theme page; myUrl is not read here.
		myWebView.loadUrl(QjcxConfig.qjcx_url_theme);
		return view;
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl(QjcxConfig.qjcx_url_Failure_HOME);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			myUrl = url;
			// Only these three exact strings are acted on. Any other link is dropped, because the
			// method returns true without loading it.
			if (myUrl.equals("cyber://theme.wx")) {
				// The theme value is saved first, and the matching theme activity is started
				// afterwards.
				QjcxConfig.updateValueByKey(Cpu.Cyber_Qjcx_context, "theme", "wx");
				CyberCPU.StartActivity(Cpu.Cyber_Qjcx_context,
						"com.velrator.Theme.theme_wx");
			} else if (myUrl.equals("cyber://theme.jd")) {
				QjcxConfig.updateValueByKey(Cpu.Cyber_Qjcx_context, "theme", "jd");
				CyberCPU.StartActivity(Cpu.Cyber_Qjcx_context,
						"com.velrator.Theme.theme_jd");
			} else if (myUrl.equals("cyber://theme.tabpaper")) {
				QjcxConfig.updateValueByKey(Cpu.Cyber_Qjcx_context, "theme", "tabpaper");
				CyberCPU.StartActivity(Cpu.Cyber_Qjcx_context,
						"com.velrator.Theme.theme_tabpaper");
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
		// Same index 0 and home title as the grid tab, so both tabs report the same host position.
		Cpu.cyber_qjcx_hostTableIndex=0;
		CyberCPU.setTitleBarTitle(getResources().getText(R.string.menu_home));
	}


	/**
	 * Shows a dialog with an icon, a certificate image as its content view, and the given title
	 * and message. Its confirm button has an empty handler, so tapping it only dismisses the
	 * dialog.
	 */
	public void cyber_showMsg(String title, String msg) {
		ImageView iv = new ImageView(this.getActivity());
		iv.setImageResource(R.drawable.ic_cert);

		new AlertDialog.Builder(this.getActivity()).setIcon(R.drawable.msgico)
				.setView(iv).setTitle(title).setMessage(msg)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {

					}
				}).show();
	}
}
