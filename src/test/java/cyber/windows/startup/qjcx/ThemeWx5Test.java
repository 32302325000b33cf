/*
 * Robolectric tests for the two tabbed theme screens, theme_wx5 and theme_wx51, each opened as a
 * fresh activity after MainTabActivity is already up, so that title changes and finishing can be
 * checked on that main activity. Checks drive the screen through header tabs, WXScrollLayout snaps
 * and synthetic drags, WebChromeClient and WebViewClient callbacks, grid clicks and a popup menu.
 * Assertions read header colours and enabled states through assertPage, and loaded or started URLs
 * through helpers from Screens.
 */
package cyber.windows.startup.qjcx;

import static cyber.windows.startup.qjcx.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.GardeLin.System32.Compant.Menu.WXScrollLayout;
import com.velrator.Theme.theme_wx5;
import com.velrator.Theme.theme_wx51;
import com.velrator.app.QjcxWebB;
import com.velrator.config.QjcxConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat-style theme screen and its variant. */
@RunWith(RobolectricTestRunner.class)
public class ThemeWx5Test {
	private static final String PRICES = "http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&";
	/**
	 * Header text views in page order, so index i here matches child i of R.id.lllayout and page i
	 * of the scroll layout.
	 */
	private static final int[] HEADS = { R.id.wx_h_home, R.id.wx_h_search, R.id.wx_h_txl, R.id.wx_h_zx };
	private MainTabActivity main;

	@Before
	public void setUp() {
		deviceId();
		// 与真实启动一样，先打开主界面
		main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// Runs queued main-looper work so that anything the main activity posts during setup is
		// done before a test opens a theme screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each call builds a new activity through create, start and resume, then drains the main
	 * looper so that posted loads have already run when assertions start.
	 */
	private static <T extends Activity> T open(Class<T> c) {
		T a = Robolectric.buildActivity(c).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/**
	 * For the selected page, the header must have the highlight colour and its tab must be
	 * disabled; every other header must be opaque black with its tab enabled.
	 */
	private static void assertPage(Activity a, int page) {
		ViewGroup tabs = (ViewGroup) a.findViewById(R.id.lllayout);
		for (int i = 0; i < HEADS.length; i++) {
			assertEquals(i == page ? 0xff228b22 : 0xff000000,
					((TextView) a.findViewById(HEADS[i])).getCurrentTextColor());
			assertEquals(i != page, tabs.getChildAt(i).isEnabled());
		}
	}

	private static WebView web(Activity a, int id) {
		return (WebView) a.findViewById(id);
	}

	@Test
	public void opensOnHomeAndSwitchesPagesByTabAndSnap() {
		theme_wx5 t = open(theme_wx5.class);
		assertEquals(QjcxConfig.qjcx_url_tuijian_home, lastUrl(web(t, R.id.web_home_s)));
		assertEquals(12, ((GridView) t.findViewById(R.id.gridView1)).getAdapter().getCount());

		ViewGroup tabs = (ViewGroup) t.findViewById(R.id.lllayout);
		tabs.getChildAt(1).performClick();
		assertPage(t, 1);
		assertEquals(QjcxConfig.qjcx_url_Failure_search, lastUrl(web(t, R.id.web_search)));
		WXScrollLayout pages = (WXScrollLayout) t.findViewById(R.id.ScrollLayout);
		pages.snapToScreen(2);
		assertPage(t, 2);
		assertEquals(QjcxConfig.qjcx_url_txl, lastUrl(web(t, R.id.webView_lxr)));
		tabs.getChildAt(3).performClick();
		assertPage(t, 3);
		assertEquals(QjcxConfig.qjcx_url_news, lastUrl(web(t, R.id.webView_news)));
		pages.snapToScreen(0);
		assertPage(t, 0);
	}

	/**
	 * Arguments come in pairs of x and time offset: the first pair is sent as ACTION_DOWN, the
	 * last as ACTION_UP, and those between as ACTION_MOVE, all at y 200 and with down time 1000.
	 */
	private static void drag(WXScrollLayout pages, int... xAndTimes) {
		long t = 1000;
		for (int i = 0; i < xAndTimes.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xAndTimes.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pages.dispatchTouchEvent(MotionEvent.obtain(t, t + xAndTimes[i + 1], action, xAndTimes[i], 200, 0));
		}
		// 动画结束后的一次绘制
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		pages.computeScroll();
	}

	@Test
	public void dragPastHalfOrFlingTurnsThePage() {
		theme_wx5 t = open(theme_wx5.class);
		WXScrollLayout pages = (WXScrollLayout) t.findViewById(R.id.ScrollLayout);
		// A slow drag of 200 pixels to the left over 500 ms is expected to move to page 1.
		drag(pages, 300, 0, 250, 100, 100, 200, 100, 400, 100, 500);
		assertPage(t, 1);
		// Only 60 pixels to the right over 500 ms, so the page stays at 1, whose scroll offset is
		// 320, one page width.
		drag(pages, 100, 0, 130, 100, 160, 200, 160, 400, 160, 500);
		assertPage(t, 1);
		assertEquals(320, pages.getScrollX());
		// The same 60 pixels covered in 15 ms counts as a fling and goes back to page 0 at scroll
		// 0.
		drag(pages, 100, 0, 120, 5, 150, 10, 160, 15);
		assertPage(t, 0);
		assertEquals(0, pages.getScrollX());
	}

	@Test
	public void pageProgressFailureTextAndErrorPage() {
		theme_wx5 t = open(theme_wx5.class);
		WebView w = web(t, R.id.webView_lxr);
		WebChromeClient c = shadowOf(w).getWebChromeClient();
		TextView tip = (TextView) t.findViewById(R.id.tx_pro_txl);
		c.onProgressChanged(w, 30);
		assertEquals("正在加载 30 %", tip.getText().toString());
		// The title seen before progress reaches 100 decides the tip: with this title, 100 % gives
		// the network failure text instead of a cleared tip.
		c.onReceivedTitle(w, "找不到网页");
		c.onProgressChanged(w, 100);
		assertEquals("无法加载请检查网络！", tip.getText().toString());
		// Error code -2 for the contacts URL must make the view load its failure page.
		shadowOf(w).getWebViewClient().onReceivedError(w, -2, "down", QjcxConfig.qjcx_url_txl);
		assertEquals(QjcxConfig.qjcx_url_Failure_TXL, lastUrl(w));
	}

	@Test
	public void searchBoxLoadsEncodedKeywordAndSetsTheTitle() {
		theme_wx5 t = open(theme_wx5.class);
		EditText box = (EditText) t.findViewById(R.id.et_searchkey);
		box.setText("a b 中文");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The space becomes %20 rather than +, and the Chinese characters become their UTF-8
		// percent bytes.
		assertEquals(PRICES + "keyword=a%20b%20%E4%B8%AD%E6%96%87", lastUrl(web(t, R.id.web_search)));
		// The title is set on the main activity, not on the theme screen.
		assertEquals("a b 中文--搜索结果", ((TextView) main.findViewById(R.id.tv_top_title)).getText().toString());
	}

	@Test
	public void gridButtonsPopupAndBack() {
		started();
		theme_wx5 t = open(theme_wx5.class);
		((GridView) t.findViewById(R.id.gridView1)).performItemClick(null, 4, 4);
		// The grid item at position 4 opens QjcxWebB with the price list for its class id.
		assertEquals(QjcxWebB.class.getName() + " " + PRICES + "good_class_pid=131", startedWeb());
		t.findViewById(R.id.wx_txl).performClick();
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_txl, startedWeb());
		t.findViewById(R.id.wx5_search).performClick();
		assertEquals(QjcxWebB.class.getName() + " " + QjcxConfig.qjcx_url_search, startedWeb());

		t.findViewById(R.id.set).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pop.isShowing());
		assertTrue(pop.getWidth() > 0);
		pop.getContentView().findViewById(R.id.btn_about).performClick();
		// Choosing a popup item dismisses the popup.
		assertFalse(pop.isShowing());

		t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the theme screen finishes both the theme screen and the main activity.
		assertTrue(t.isFinishing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void variantSwitchesPagesAndOpensGridCells() {
		theme_wx51 t = open(theme_wx51.class);
		((ViewGroup) t.findViewById(R.id.lllayout)).getChildAt(2).performClick();
		assertPage(t, 2);
		((GridView) t.findViewById(R.id.gridView1)).performItemClick(null, 5, 5);
		// The variant builds its price URL on a different host from PRICES, so the whole string is
		// written out.
		assertEquals(QjcxWebB.class.getName()
				+ " http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=271",
				startedWeb());
		WebView news = web(t, R.id.webView_news);
		WebChromeClient c = shadowOf(news).getWebChromeClient();
		TextView tip = (TextView) t.findViewById(R.id.tx_pro);
		c.onProgressChanged(news, 30);
		assertEquals("正在加载 30 %", tip.getText().toString());
		c.onReceivedTitle(news, "找不到网页");
		c.onProgressChanged(news, 100);
		assertEquals("无法加载请检查网络！", tip.getText().toString());
		WebView home = web(t, R.id.web_home_s);
		shadowOf(home).getWebChromeClient().onReceivedTitle(home, "推荐");
		shadowOf(home).getWebChromeClient().onProgressChanged(home, 100);
		// A normal title followed by 100 % hides the shared progress bar.
		assertEquals(View.GONE, t.findViewById(R.id.linearLayout_pro_webbrowser).getVisibility());
		shadowOf(news).getWebViewClient().onReceivedError(news, -2, "down", QjcxConfig.qjcx_url_news);
		assertEquals(QjcxConfig.qjcx_url_Failure_NEWS, lastUrl(news));
	}
}
