/*
 * Shows a full-screen web page in a WebView and turns certain link URLs into app actions. onCreate
 * binds the views, installs a chrome client that drives the progress panel and heading, and
 * installs a view client that handles load errors and intercepts every link; it then picks the
 * start URL from the "qjcx_web" intent extra or a default address. The field err links the two
 * callbacks: the title handler sets it, and the progress handler reads it at 100 percent. Login
 * results found in link URLs are written to the inherited cyber_qjcx_hostlogined before the
 * activity finishes.
 */
package com.velrator.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.IInitCompant;

import cyber.windows.startup.qjcx.R;

public class QjcxWebB extends Cpu implements IInitCompant{
	static final String myBlogAddr = "http://wap.vendor.example/index.php?g=Wap&m=Index&a=index&token=qjcx"; 
	private WebView myWebView;
	private ProgressBar pb;
	LinearLayout ll;
	TextView tx_tip;
	String myUrl;
	private Button btn_return=null;
	private TextView  tv_top_title=null;
	/**
	 * Starts true, so a page that reaches 100 percent without any title callback shows the failure
	 * text; onReceivedTitle clears it for any title other than the not-found one.
	 */
	private boolean err=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this call comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_webbrowser);
		// initCompant looks up views by id, so it must run after setContentView.
		initCompant();
		this.myWebView = (WebView) findViewById(R.id.webView1);
		pb = (ProgressBar) findViewById(R.id.prog_start);
		this.ll = (LinearLayout) findViewById(R.id.linearLayout_pro_webbrowser);
		this.tx_tip=(TextView) findViewById(R.id.tx_pro);
		this.myWebView.getSettings().setJavaScriptEnabled(true);
		this.myWebView.getSettings().setBuiltInZoomControls(true);
		this.myWebView.getSettings().setAllowFileAccess(false);
		this.myWebView.getSettings().setAllowContentAccess(false);
		WebChromeClient wvcc = new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the panel hides only if the last title was not the not-found one. Below
				// 100 it stays visible with the number; for example, 40 sets the bar to 40 and
				// puts 40 into the text.
				if (newProgress==100) {
					if (!err) {
						QjcxWebB.this.ll.setVisibility(View.GONE);
					}else {
						tx_tip.setText("无法加载请检查网络！，");
					}
					
				}
				else {
					QjcxWebB.this.ll.setVisibility(View.VISIBLE);
					pb.setProgress(newProgress);
					tx_tip.setText("正在加载 " + newProgress +" %");
				}
				super.onProgressChanged(view, newProgress);
			}
			 @Override   
	         public void onReceivedTitle(WebView view, String title) {   
	            super.onReceivedTitle(view, title);   
	            // A page whose title equals this fixed string is treated as a network failure and
	            // sets err; any other title clears err and restores the normal heading.
	            if (title.equals("找不到网页")) {
	            	tv_top_title.setText("示例在线--网络异常");
					err = true;
				}else {
					err = false;
					tv_top_title.setText("示例在线");  
				}
	        }
			
			
		};
		
		this.myWebView.setWebChromeClient(wvcc);
		this.myWebView.setWebViewClient(new myWebViewClient());
		// The extra chooses the start page. If it starts with "cyber:", the login dialog runs,
		// login state becomes 1 and the target is the exit URL, which shouldOverrideUrlLoading
		// finishes on in that state. Any other value is loaded as given.
		String qjcx_web = getIntent().getStringExtra("qjcx_web");

		if (qjcx_web != null) {
			if (qjcx_web.startsWith("cyber:")) {
				Cyber_dlg_Logoin("示例渠道登录");
				myUrl = "qjcx://exitme";
				this.setLoginState(1);
			}else {
				myUrl=qjcx_web;
			}
		}
		else if (this.myUrl==null) {
			myUrl = QjcxWebB.myBlogAddr;
			
		}
		this.myWebView.loadUrl(this.myUrl);
	}


	private class myWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadData(QjcxConfig.App_WEB_Eror+"<br> <center><a href='"+TextUtils.htmlEncode(String.valueOf(failingUrl))+"'><font size=5>重试</font></a><br><a href=qjcx://closeweb><font size=5>返回主菜单</font></a>", "text/html;charset=UTF-8", null);
			tx_tip.setText("示例在线--网络异常");
		}

		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			QjcxWebB.this.myUrl = url;
			if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")) || (url.startsWith("sms:"))) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			}else if (url.startsWith("cyber:")) {
				// cyber: links are swallowed without loading
			}
			else if (url.equals("http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=index")) {
				cyber_qjcx_hostlogined = QjcxConfig.Login_state_ok;
				QjcxWebB.this.finish();
			}
			else if (url.equals("http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=login")) {
				cyber_qjcx_hostlogined= QjcxConfig.Login_state_fail;
				QjcxWebB.this.finish();
			}
			else if (url.indexOf(QjcxConfig.PhoneDeviceID) >= 0 ) {
				cyber_qjcx_hostlogined= QjcxConfig.Login_state_auto;
		    }
			else if (url.equals("qjcx://login")) {
				// login links are swallowed without loading
			}
			else if (url.equals("qjcx://exitme")) {
				// Closes only when the login state is 1, as set by the cyber: start path in
				// onCreate.
				if (getLoginState()==1) {
					QjcxWebB.this.finish();
				}
				
			}
			else if (url.equals("qjcx://closeweb")) {
				QjcxWebB.this.finish();
			}
			else if (!url.startsWith("cyber:")){
				
				view.loadUrl(url);
			}
			return true;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items, so the options menu stays empty.
		return true;
	}

	/**
	 * Interface methods this screen does not need are left empty, and getProShut always reports
	 * false.
	 */
	@Override
	public void initCompantLayout(LayoutInflater inflater) {}

	@Override
	public void initCompant() {
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		// The heading starts from the menu_home resource until onReceivedTitle replaces it.
		tv_top_title.setText(getResources().getText(R.string.menu_home));
		btn_return=(Button) findViewById(R.id.btn_return);
		btn_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				QjcxWebB.this.finish();
			}
		});
	}

	@Override
	public void initCompantByView(View v) {}

	@Override
	public void setProShut(boolean shut) {}

	@Override
	public boolean getProShut() {return false;}

}
