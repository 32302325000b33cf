/*
 * Robolectric tests that drive MainTabActivity and the screens it opens. setUp seeds the device id
 * and resets the static m_tab_info before each test. main builds the activity and drains the main
 * looper so fragments and tab changes settle. tab checks the current tab index before fetching its
 * fragment by tab tag. The Screens helpers started, startedWeb and lastUrl read the next started
 * intent, its qjcx_web extra and a WebView's last loaded URL.
 */
package cyber.windows.startup.qjcx;

import static cyber.windows.startup.qjcx.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.fenreno.mycustomtab02.FragmentPage_dgv;
import com.fenreno.mycustomtab02.FragmentPage_function;
import com.fenreno.mycustomtab02.FragmentPage_theme;
import com.velrator.app.QjcxWebB;
import com.velrator.app.type.main_function_type;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.CyberCPU;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The main screen, its tabs, the theme choice, settings, share and account. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Base price-list URL. Grid cells append a class id, such as 121 for position 1 and 131 for
	 * position 4.
	 */
	private static final String PRICES = "http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=";

	@Before
	public void setUp() {
		deviceId();
		// m_tab_info is static, so resetting it keeps any test from seeing a value another test
		// left behind.
		MainTabActivity.m_tab_info = new main_function_type();
	}

	private static MainTabActivity main(Intent intent) {
		MainTabActivity m = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
		// Runs the tasks posted during setup before any assertion looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return m;
	}

	private static FragmentTabHost tabs(MainTabActivity m) {
		return (FragmentTabHost) m.findViewById(android.R.id.tabhost);
	}

	private static Fragment tab(MainTabActivity m, int index) {
		shadowOf(Looper.getMainLooper()).idle();
		// Asserts the index first, so a wrong tab fails here and is never mistaken for the
		// expected fragment.
		assertEquals(index, tabs(m).getCurrentTab());
		return m.getSupportFragmentManager().findFragmentByTag(tabs(m).getCurrentTabTag());
	}

	private static String text(MainTabActivity m, int id) {
		return ((TextView) m.findViewById(id)).getText().toString();
	}

	@Test
	public void mainScreenShowsThemePageHomeTabAndSavedTheme() {
		// The theme row is saved before the activity is built, because the launch itself starts
		// the theme_wx5 screen checked below.
		QjcxConfig.setKeyValue(RuntimeEnvironment.getApplication(), "theme", "wx5", "主题视图");
		MainTabActivity m = main(null);
		ViewPager pager = (ViewPager) m.findViewById(R.id.viewPager);
		assertEquals("主题选择", pager.getAdapter().getPageTitle(0));
		assertTrue(((FragmentPage_theme) pager.getAdapter().instantiateItem(pager, 0)).isAdded());
		assertTrue(tab(m, 0) instanceof FragmentPage_dgv);
		assertEquals("首页", text(m, R.id.tv_top_title));
		assertEquals("com.velrator.Theme.theme_wx5", started().getComponent().getClassName());

		// The search button switches to tab 1, which loads the channel URL.
		m.findViewById(R.id.cy_btn_search).performClick();
		FragmentPage_function f = (FragmentPage_function) tab(m, 1);
		assertEquals(QjcxConfig.qjcx_url_qdsw, lastUrl((WebView) f.getView().findViewById(R.id.webView_qdsw)));

		// Back on the main screen finishes it.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
	}

	/** The next started screen is the named theme, which the manifest resolves to theme_wx5. */
	private static void assertOpensWx5(MainTabActivity m, String theme) {
		Intent i = started();
		assertEquals(theme, i.getComponent().getClassName());
		// The started class name is an alias whose manifest target is theme_wx5.
		assertEquals("com.velrator.Theme.theme_wx5", m.getPackageManager().resolveActivity(i, 0).activityInfo.targetActivity);
	}

	@Test
	public void savedJdThemeOpensTheWeChatScreenThroughItsAlias() {
		QjcxConfig.setKeyValue(RuntimeEnvironment.getApplication(), "theme", "jd", "主题视图");
		MainTabActivity m = main(null);
		assertOpensWx5(m, "com.velrator.Theme.theme_jdc");
	}

	@Test
	public void callBackHomeAndFunctionInfoOpenTheChannelTab() {
		QjcxWebB web = Robolectric.buildActivity(QjcxWebB.class).setup().get();
		// callBackHome(1) starts the main screen; building it from that intent must open tab 1.
		web.callBackHome(1);
		MainTabActivity m = main(started());
		assertTrue(tab(m, 1) instanceof FragmentPage_function);

		tabs(m).setCurrentTab(0);
		// Setting title info while tab 0 is shown still moves to tab 1 and loads the given URL
		// there.
		CyberCPU.setTitleShowInfo(new main_function_type("http://x.example/price"));
		FragmentPage_function f = (FragmentPage_function) tab(m, 1);
		assertEquals("http://x.example/price", lastUrl((WebView) f.getView().findViewById(R.id.webView_qdsw)));
	}

	private static MotionEvent touch(int action, long down, long at, float x) {
		// Arguments are down time, event time, action, x, y fixed at 300, and meta state 0, so
		// only x varies.
		return MotionEvent.obtain(down, at, action, x, 300, 0);
	}

	@Test
	public void flingMovesToTheNextAndPreviousTab() {
		MainTabActivity m = main(null);
		// Each row is start x, end x and the tab expected after the gesture: 50 to 250 reaches tab
		// 1, then 250 to 50 returns to tab 0. The move event lands halfway, at 150.
		for (int[] fling : new int[][] { { 50, 250, 1 }, { 250, 50, 0 } }) {
			// All three events share one down time and are 10 ms apart.
			long t = SystemClock.uptimeMillis();
			m.onTouchEvent(touch(MotionEvent.ACTION_DOWN, t, t, fling[0]));
			m.onTouchEvent(touch(MotionEvent.ACTION_MOVE, t, t + 10, (fling[0] + fling[1]) / 2));
			m.onTouchEvent(touch(MotionEvent.ACTION_UP, t, t + 20, fling[1]));
			tab(m, fling[2]);
		}
	}

	@Test
	public void homeTabShowsBannerProgressAndOpensGridCells() {
		MainTabActivity m = main(null);
		View home = tab(m, 0).getView();
		WebView banner = (WebView) home.findViewById(R.id.web_home_s);
		assertEquals(QjcxConfig.qjcx_url_tuijian_home, lastUrl(banner));
		// 广告图按宽高比铺满屏幕宽度
		int sw = m.getWindowManager().getDefaultDisplay().getWidth();
		// The banner height keeps the picture's aspect ratio using integer math. A 480-pixel
		// screen and a 2:1 picture give 240.
		assertEquals(sw * QjcxConfig.Home_pic_height / QjcxConfig.Home_pic_width, banner.getLayoutParams().height);
		WebChromeClient c = shadowOf(banner).getWebChromeClient();
		TextView tip = (TextView) home.findViewById(R.id.tx_pro_home);
		c.onProgressChanged(banner, 45);
		assertEquals("正在加载 45 %", tip.getText().toString());
		// The title must arrive before progress 100. The failure title then shows the error tip
		// and hides layout_mainweb, while a normal title hides the progress panel and shows the
		// layout.
		c.onReceivedTitle(banner, "找不到网页");
		c.onProgressChanged(banner, 100);
		assertEquals("无法加载请检查网络！", tip.getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.layout_mainweb).getVisibility());
		c.onReceivedTitle(banner, "推荐");
		c.onProgressChanged(banner, 100);
		assertEquals(View.GONE, home.findViewById(R.id.linearLayout_pro_home).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.layout_mainweb).getVisibility());

		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		// The home grid has 12 cells.
		assertEquals(12, grid.getAdapter().getCount());
		// The view is null and the id equals the position. Positions 1 and 4 open QjcxWebB on
		// PRICES plus 121 and 131.
		grid.performItemClick(null, 1, 1);
		assertEquals(QjcxWebB.class.getName() + " " + PRICES + "121", startedWeb());
		grid.performItemClick(null, 4, 4);
		assertEquals(QjcxWebB.class.getName() + " " + PRICES + "131", startedWeb());

		WebViewClient client = shadowOf(banner).getWebViewClient();
		// A banner link opens in QjcxWebB while the banner keeps its own page.
		client.shouldOverrideUrlLoading(banner, "http://x.example/ad");
		assertEquals(QjcxWebB.class.getName() + " http://x.example/ad", startedWeb());
		assertEquals(QjcxConfig.qjcx_url_tuijian_home, lastUrl(banner));
		// A load error replaces the banner with qjcx_url_Failure_tuijian.
		client.onReceivedError(banner, -2, "down", "http://x.example/");
		assertEquals(QjcxConfig.qjcx_url_Failure_tuijian, lastUrl(banner));
	}

	@Test
	public void channelTabKeepsLinksInPlace() {
		MainTabActivity m = main(null);
		m.findViewById(R.id.cy_btn_search).performClick();
		WebView w = (WebView) tab(m, 1).getView().findViewById(R.id.webView_qdsw);
		WebViewClient client = shadowOf(w).getWebViewClient();
		// On the channel tab, http links load in place and tel links become an ACTION_VIEW intent.
		// The session-failure URL opens QjcxWebB on cyber:login, and an error loads
		// qjcx_url_Failure_QDSW.
		client.shouldOverrideUrlLoading(w, "http://x.example/p");
		assertEquals("http://x.example/p", lastUrl(w));
		client.shouldOverrideUrlLoading(w, "tel:10086");
		Intent call = started();
		assertEquals(Intent.ACTION_VIEW, call.getAction());
		assertEquals("tel:10086", call.getDataString());
		client.shouldOverrideUrlLoading(w, QjcxConfig.qjcx_url_sessionFailure);
		assertEquals(QjcxWebB.class.getName() + " cyber:login", startedWeb());
		client.onReceivedError(w, -2, "down", "http://x.example/p");
		assertEquals(QjcxConfig.qjcx_url_Failure_QDSW, lastUrl(w));
	}

	@Test
	public void themePageSavesTheChoiceAndStartsItsScreen() throws Exception {
		QjcxConfig.setKeyValue(RuntimeEnvironment.getApplication(), "theme", "jd", "主题视图");
		MainTabActivity m = main(null);
		// Discards the theme screen started at launch, so the next started() sees only the link's
		// intent.
		started();
		InputStream in = m.getAssets().open("qjcx/errorweb/theme.htm");
		// The \A delimiter makes the whole stream a single token, so next() returns the full page.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		for (String link : new String[] { "cyber://theme.wx", "cyber://theme.jd", "cyber://theme.tabpaper" }) {
			assertTrue(link, page.contains("href=\"" + link + "\""));
		}
		ViewPager pager = (ViewPager) m.findViewById(R.id.viewPager);
		WebView w = (WebView) ((FragmentPage_theme) pager.getAdapter().instantiateItem(pager, 0))
				.getView().findViewById(R.id.webView_home);
		assertEquals(QjcxConfig.qjcx_url_theme, lastUrl(w));
		shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "cyber://theme.wx");
		assertEquals("wx", QjcxConfig.getValueByKey(m, "theme"));
		assertOpensWx5(m, "com.velrator.Theme.theme_wx");
	}

	@Test
	public void settingsStoreReadsAndUpdatesRows() {
		android.content.Context c = RuntimeEnvironment.getApplication();
		// A missing key reads as "". updateValueByKey does not create a missing row; it changes
		// the value only after setKeyValue has added it.
		assertEquals("", QjcxConfig.getValueByKey(c, "theme"));
		QjcxConfig.updateValueByKey(c, "theme", "wx");
		assertEquals("", QjcxConfig.getValueByKey(c, "theme"));
		QjcxConfig.setKeyValue(c, "theme", "jd", "主题视图");
		QjcxConfig.updateValueByKey(c, "theme", "wx");
		assertEquals("wx", QjcxConfig.getValueByKey(c, "theme"));

		// Menu rows follow the same rule and keep a name and a URL per key.
		assertEquals("", QjcxConfig.getMenuURLValueByKey(c, "home"));
		QjcxConfig.setMenuKeyValue(c, "home", "首页", "http://x.example/1");
		assertEquals("首页", QjcxConfig.getMenuNameValueByKey(c, "home"));
		QjcxConfig.updateMenuValueByKey(c, "home", "主页", "http://x.example/2");
		assertEquals("主页", QjcxConfig.getMenuNameValueByKey(c, "home"));
		assertEquals("http://x.example/2", QjcxConfig.getMenuURLValueByKey(c, "home"));

		// Colors are stored as signed decimal strings, so 0xff000000 is saved as "-16777216".
		QjcxConfig.setTitleBarColor(c, 0xff228b22, 0xff000000);
		assertEquals(String.valueOf(0xff228b22), QjcxConfig.getValueByKey(c, "titlebarcolors"));
		assertEquals(String.valueOf(0xff000000), QjcxConfig.getValueByKey(c, "titlebarcolore"));
	}

	@Test
	public void shareDeviceLoginAndAccount() {
		MainTabActivity m = main(null);
		// The first WXAPI log entry must carry the shared title and the client download link.
		m.sendReq(m, "价格表");
		String log = ShadowLog.getLogsForTag("WXAPI").get(0).msg;
		assertTrue(log, log.contains("示例科技") && log.contains("价格表")
				&& log.contains("http://www.app.example/apk/client.php"));

		// Device login opens QjcxWebB on login_deviceauto with DEVICE_ID appended.
		m.deviceLogin();
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_login_deviceauto + DEVICE_ID, startedWeb());

		// The added account must appear under the app's ACCOUNT_TYPE with the given name.
		m.addAccount(m, "chen", "pw");
		Account[] accounts = AccountManager.get(m).getAccountsByType(m.getString(R.string.ACCOUNT_TYPE));
		assertEquals("chen", accounts[0].name);
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void frameworkHelpers() {
		MainTabActivity m = main(null);
		// Discards the launch intent, so the next started() is the one StartActivity creates.
		started();
		CyberCPU.StartActivity(m, "com.velrator.app.QjcxWebB");
		assertEquals(QjcxWebB.class.getName(), started().getComponent().getClassName());
		com.velrator.cyber.core.Cpu.cyber_showMsg(m, "提示", "内容");
		assertEquals("内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// At hdpi (1.5x), 120 dip is 180 px and back. 3 dip is 4.5 and gives 5, while -3 gives -5,
		// so halves round away from zero.
		assertEquals(180, CyberCPU.convertDIP2PX(m, 120));
		assertEquals(120, CyberCPU.convertPX2DIP(m, 180));
		assertEquals(5, CyberCPU.convertDIP2PX(m, 3));
		assertEquals(-5, CyberCPU.convertDIP2PX(m, -3));
	}
}
