/*
 * Robolectric tests of the launch flow. Splash loads a device-check page after a delay and routes
 * by that page's title, either on to MainTabActivity or to Dialog_Login. QjcxWebB is checked for
 * progress, errors, special links, and its login and licence dialogs. setUp seeds the device id.
 * The helpers build screens, reach private WebViews by reflection, fill the latest alert dialog's
 * fields and press its buttons, draining the main looper after each press.
 */
package cyber.windows.startup.qjcx;

import static cyber.windows.startup.qjcx.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.GardeLin.System32.Compant.Login.Dialog_Login;
import com.velrator.app.QjcxWebB;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start, the login dialogs and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

	@Before
	public void setUp() {
		deviceId();
	}

	private Splash splashAfterDelay() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Advances the looper clock 2500 ms so the delayed check-page load has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		return splash;
	}

	private WebChromeClient chrome(Object o, String webField) throws Exception {
		// Reads the private WebView field by name, searching superclasses too, and returns its
		// chrome client.
		return shadowOf((WebView) field(o, webField)).getWebChromeClient();
	}

	/** The launcher as this host runs it: Splash, the device check, the main screen, its theme screen. */
	@Test
	public void launchRunsFromSplashToTheMainScreen() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		dump(splash);
		assertEquals("网络认证.....", ((TextView) splash.findViewById(R.id.tx_pro)).getText().toString());
		// Nothing is loaded before the delay passes. Afterwards the hidden device-login URL with
		// DEVICE_ID appended is loaded.
		assertNull(lastUrl((WebView) field(splash, "webview_qjcx_cert_login")));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(QjcxConfig.qjcx_url_login_deviceauto_HIDE + DEVICE_ID,
				lastUrl((WebView) field(splash, "webview_qjcx_cert_login")));
		// With no saved theme, Splash stores "jd". A saved "wx5" is kept, as
		// splashKeepsASavedTheme shows.
		assertEquals("jd", QjcxConfig.getValueByKey(splash, "theme"));

		// The success title finishes Splash and starts MainTabActivity.
		chrome(splash, "webview_qjcx_cert_login").onReceivedTitle(null, "登录成功");
		assertTrue(splash.isFinishing());
		Intent main = started();
		assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		dump(tabs);
		Intent theme = started();
		// The theme intent names an alias, so it is resolved to its target class before that
		// screen is built.
		Class<?> screen = Class.forName(tabs.getPackageManager().resolveActivity(theme, 0).activityInfo.targetActivity);
		dump(Robolectric.buildActivity((Class<? extends android.app.Activity>) screen, theme).setup().get());
	}

	@Test
	public void splashFollowsTheCheckPageTitle() throws Exception {
		// Both a failure title and an ordinary title move on to the main screen. Only the
		// unregistered-device title shows Dialog_Login, keeps Splash open and starts nothing.
		for (String title : new String[] { "找不到网页", "首页" }) {
			Splash splash = splashAfterDelay();
			chrome(splash, "webview_qjcx_cert_login").onReceivedTitle(null, title);
			assertTrue(splash.isFinishing());
			assertEquals(MainTabActivity.class.getName(), started().getComponent().getClassName());
		}
		Splash splash = splashAfterDelay();
		chrome(splash, "webview_qjcx_cert_login").onReceivedTitle(null, "您的设备没有注册");
		assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Login);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(splash.isFinishing());
		assertNull(started());
	}

	@Test
	public void splashKeepsASavedTheme() {
		QjcxConfig.setKeyValue(RuntimeEnvironment.getApplication(), "theme", "wx5", "主题视图");
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals("wx5", QjcxConfig.getValueByKey(splash, "theme"));
	}

	@Test
	public void loginDialogNeedsBothFieldsAndEncodesThem() throws Exception {
		Splash splash = splashAfterDelay();
		chrome(splash, "webview_qjcx_cert_login").onReceivedTitle(null, "您的设备没有注册");
		Dialog_Login dialog = (Dialog_Login) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edtuserid)).setText("a&b");
		// With the password empty, the tip asks for both fields and nothing starts.
		dialog.findViewById(R.id.btnok).performClick();
		assertEquals("请填写渠道用户名，或密码!", ((TextView) dialog.findViewById(R.id.login_tip)).getText().toString());
		assertNull(started());

		((EditText) dialog.findViewById(R.id.edtpw)).setText("p#1 2");
		dialog.findViewById(R.id.btnok).performClick();
		// Both fields are form-encoded: & becomes %26, # becomes %23 and a space becomes +. The
		// device id is appended, and the dialog closes.
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_login_auto
				+ "&username=a%26b&password=p%231+2&PhoneDeviceID=" + DEVICE_ID, startedWeb());
		assertFalse(dialog.isShowing());
	}

	private QjcxWebB page(String url) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), QjcxWebB.class);
		// Without the qjcx_web extra the screen loads its default vendor page.
		if (url != null) {
			i.putExtra("qjcx_web", url);
		}
		return Robolectric.buildActivity(QjcxWebB.class, i).setup().get();
	}

	private static WebView webOf(QjcxWebB b) {
		return (WebView) b.findViewById(R.id.webView1);
	}

	private static String tip(QjcxWebB b) {
		return ((TextView) b.findViewById(R.id.tx_pro)).getText().toString();
	}

	@Test
	public void webPageLoadsShowsProgressAndErrors() throws Exception {
		assertEquals("http://wap.vendor.example/index.php?g=Wap&m=Index&a=index&token=qjcx", lastUrl(webOf(page(null))));
		QjcxWebB b = page("http://x.example/a");
		WebView w = webOf(b);
		assertEquals("http://x.example/a", lastUrl(w));
		WebChromeClient c = shadowOf(w).getWebChromeClient();
		View panel = b.findViewById(R.id.linearLayout_pro_webbrowser);
		c.onProgressChanged(w, 40);
		assertEquals("正在加载 40 %", tip(b));
		c.onReceivedTitle(w, "价格");
		c.onProgressChanged(w, 100);
		assertEquals(View.GONE, panel.getVisibility());
		// Progress drops back to 10, then the failure title and progress 100 reopen the panel with
		// the error tip, which ends in a comma.
		c.onProgressChanged(w, 10);
		c.onReceivedTitle(w, "找不到网页");
		c.onProgressChanged(w, 100);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("无法加载请检查网络！，", tip(b));

		shadowOf(w).getWebViewClient().onReceivedError(w, -2, "down", "http://x.example/a?b=1&c=2");
		String html = shadowOf(w).getLastLoadData().data;
		assertTrue(html.contains("<a href='http://x.example/a?b=1&amp;c=2'>"));
		assertTrue(html.contains("qjcx://closeweb"));
		assertEquals("示例在线--网络异常", tip(b));

		// The return button finishes the page.
		b.findViewById(R.id.btn_return).performClick();
		assertTrue(b.isFinishing());
	}

	@Test
	public void webPageHandlesSpecialLinks() throws Exception {
		// Each row is a link and the value cyber_qjcx_hostlogined must hold after it. Every one of
		// these links finishes the page.
		String[][] finishing = {
				{ "http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=index", "1" },
				{ "http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=login", "2" },
				{ "qjcx://closeweb", "0" } };
		for (String[] link : finishing) {
			// The static is reset for each row, so each checked value comes from that row's link.
			Cpu.cyber_qjcx_hostlogined = 0;
			QjcxWebB b = page("http://x.example/");
			shadowOf(webOf(b)).getWebViewClient().shouldOverrideUrlLoading(webOf(b), link[0]);
			assertTrue(link[0], b.isFinishing());
			assertEquals(Integer.parseInt(link[1]), Cpu.cyber_qjcx_hostlogined);
		}
		QjcxWebB b = page("http://x.example/");
		WebView w = webOf(b);
		WebViewClient client = shadowOf(w).getWebViewClient();
		// A link carrying PhoneDeviceID=DEVICE_ID sets Login_state_auto and does not navigate
		// away.
		client.shouldOverrideUrlLoading(w, "http://app.vendor.example/x?PhoneDeviceID=" + DEVICE_ID);
		assertEquals(QjcxConfig.Login_state_auto, Cpu.cyber_qjcx_hostlogined);
		assertEquals("http://x.example/", lastUrl(w));
		b.setLoginState(0);
		client.shouldOverrideUrlLoading(w, "qjcx://exitme");
		assertFalse(b.isFinishing());
		client.shouldOverrideUrlLoading(w, "tel:10086");
		Intent call = started();
		assertEquals(Intent.ACTION_VIEW, call.getAction());
		assertEquals("tel:10086", call.getDataString());
		client.shouldOverrideUrlLoading(w, "http://y.example/");
		assertEquals("http://y.example/", lastUrl(w));
		b.setLoginState(1);
		client.shouldOverrideUrlLoading(w, "qjcx://exitme");
		assertTrue(b.isFinishing());
	}

	/**
	 * Collects EditTexts depth-first in layout order, so fill treats the first as the user name
	 * and the second as the password.
	 */
	private static List<EditText> fields(View v, List<EditText> out) {
		if (v instanceof EditText) {
			out.add((EditText) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				fields(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	private static AlertDialog fill(String user, String pw) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		List<EditText> f = fields(shadowOf(d).getView(), new ArrayList<EditText>());
		f.get(0).setText(user);
		f.get(1).setText(pw);
		return d;
	}

	private static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Drains the looper so work posted by the click handler runs before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String latestTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void frameworkLoginDialogsSubmitOrLogOut() throws Exception {
		QjcxWebB b = page("cyber:login");
		assertEquals("qjcx://exitme", lastUrl(webOf(b)));
		assertEquals(1, b.getLoginState());
		press(fill("", "pw"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("信息不完整", latestTitle());
		assertNull(started());

		b.Cyber_dlg_Logoin("登录");
		// "u 1" becomes u+1 and "p&" becomes p%26. This dialog appends no device id.
		press(fill("u 1", "p&"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_login_auto
				+ "&username=u+1&password=p%26", startedWeb());
		b.Cyber_dlg_Logoin("登录");
		// The negative button logs out by opening the logout URL.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_logout, startedWeb());

		b.Cyber_dlg_Logoin_MAIN("登录");
		press(fill("u", "p"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_login_auto
				+ "&username=u&password=p", startedWeb());
	}

	@Test
	public void licencePromptRefusesAWrongKey() throws Exception {
		QjcxWebB b = page("http://x.example/");
		// Cyber_dlg_ProReg returns false at once. Entering the wrong key "abcd" leaves the lock
		// state false and shows the failure message.
		assertFalse(b.Cyber_dlg_ProReg("注册"));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		fields(shadowOf(d).getView(), new ArrayList<EditText>()).get(0).setText("abcd");
		press(d, DialogInterface.BUTTON_POSITIVE);
		assertFalse(b.cyber_lock_State);
		assertEquals("授权失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
