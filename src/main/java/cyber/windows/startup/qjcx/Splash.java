/*
 * Shows a splash screen with a progress bar, records the device ID, stores the default theme "jd"
 * when none is set, and after 2.5 seconds loads a device-login URL into an off-screen WebView. The
 * page title reported to its WebChromeClient decides what happens next: the not-found title, the
 * login-success title or any other title opens MainTabActivity and finishes the splash, while the
 * device-not-registered title shows a login dialog and keeps the splash open. The progress values
 * only mark stages on screen.
 */
package cyber.windows.startup.qjcx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.GardeLin.System32.Compant.Login.Dialog_Login;
import com.GardeLin.System32.Compant.Login.login_main;
import com.GardeLin.System32.Device.DeveiceInfo;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;

public class Splash extends Cpu {

	private final int SPLASH_DISPLAY_LENGHT = 2500;// 欢迎界面停留的毫秒数
	private WebView webview_qjcx_cert_login;
	private String themeStr = "";

	private ProgressBar pb; // 进度条
	private TextView tx_pro; // 进度提示文字
	private LinearLayout ll;
	private String str_pro = "正在加载......";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		

		super.onCreate(savedInstanceState);
		// The title-bar feature still has to be requested before setContentView below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏Activity标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
		setContentView(R.layout.splash);
		pb = (ProgressBar) findViewById(R.id.prog_start);
		tx_pro = (TextView) findViewById(R.id.tx_pro);

		// 获取手机识别码
		QjcxConfig.PhoneDeviceID = DeveiceInfo.getDeviceID(this);

		final Intent mainIntent = new Intent(Splash.this,
				MainTabActivity.class);

		// The WebView is never placed in the layout; only its title callback is used.
		webview_qjcx_cert_login = new WebView(this);

		pb.setProgress(5);
		setProTip(str_pro);

		WebSettings mWebSettings = webview_qjcx_cert_login.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setBuiltInZoomControls(true);
		pb.setProgress(10);
		// 链接监测
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Once the splash has finished, late title callbacks must not start
				// MainTabActivity a second time.
				if (Splash.this.isFinishing()) {
					return;
				}
				if ((title.equals("找不到网页"))) {
					setProTip("网络异常.....");
					pb.setProgress(30);
					// 直接启动主页
					startActivity(mainIntent);
					Splash.this.finish();
				} else if (title.equals("您的设备没有注册")) {
					// 显示登陆窗体
					setProTip("登录.....");
					pb.setProgress(60);
					login_main l_m = new login_main();
					Dialog_Login dialog = new Dialog_Login(Splash.this, l_m);
					dialog.show();
				} else if (title.equals("登录成功")) {
					setProTip("登录成功.....");
					startActivity(mainIntent);
					Splash.this.finish();
				} else {
					startActivity(mainIntent);
					Splash.this.finish();
				}
			}
		};
		pb.setProgress(15);
		webview_qjcx_cert_login.setWebChromeClient(wvcc);
		setProTip("网络认证.....");

		Cyber_Qjcx_context = this;

		pb.setProgress(70);

		// 增加主题
		themeStr = QjcxConfig.getValueByKey(Cyber_Qjcx_context, "theme");

		// A first launch has no theme, so "jd" is saved and MainTabActivity's theme selector later
		// opens theme_jdc.
		if (themeStr.equals("")) {
			QjcxConfig.setKeyValue(Cyber_Qjcx_context, "theme", "jd", "主题视图");
		}

		pb.setProgress(80);
		// The Handler is made on the main thread, so the runnable runs there after 2500 ms, which
		// the WebView calls need.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (Splash.this.isFinishing()) {
					return;
				}
				pb.setProgress(30);
				pb.setProgress(90);
				// The device ID is appended to the hidden login URL; the result comes back later
				// through onReceivedTitle, so the 100 set next means the request was sent, not
				// that the page loaded.
				webview_qjcx_cert_login
						.loadUrl(QjcxConfig.qjcx_url_login_deviceauto_HIDE
								+ QjcxConfig.PhoneDeviceID);
				pb.setProgress(100);
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	@Override
	public void cyber_showMsg(final String title, final String msg) {
		ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.ic_cert);
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.msgico)
				.setView(iv)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	/* (non-Javadoc)
	 * @see com.velrator.cyber.core.Cpu#setProShut(boolean)
	 */
	@Override
	public void setProShut(boolean b) {
		
	}

	/* (non-Javadoc)
	 * @see com.velrator.cyber.core.Cpu#getProShut()
	 */
	@Override
	public boolean getProShut() {
		return false;
	}

	/**
	 * 设置进度阶段性说明
	 * 
	 * @param protip
	 */
	public void setProTip(String protip) {
		// tx_pro is found in onCreate, so this works only after that point.
		tx_pro.setText(protip);
	}

}
