/*
 * Hosts a paged home screen: a WXScrollLayout whose pages each show a WebView, a row of tab
 * buttons, four header titles and a grid of product categories. onCreate binds views in a fixed
 * order: header titles, tabs, web views and their chrome clients, then progress panels. It ends
 * with OnViewChange(0), which records the shown index, loads that page's URL through openWeb and
 * highlights its tab through setCurPoint. The scroll layout gets this activity as its
 * OnViewChangeListener, and tab taps arrive in onClick, which highlights the tab and snaps to its
 * page. The four chrome clients share err_WEB, ll_pro_s, pb_s, tx_tip_s and the single web area
 * ll_web, all indexed by page. Grid tiles, header icons and the search box open further pages
 * through CyberCPU.StartActivityForWb or the search WebView.
 */
package com.velrator.Theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.GardeLin.System32.Compant.Dgv.GridAdapter;
import com.GardeLin.System32.Compant.Dgv.GridInfo;
import com.GardeLin.System32.Compant.Menu.OnViewChangeListener;
import com.GardeLin.System32.Compant.Menu.WXScrollLayout;
import com.GardeLin.System32.Compant.Menu.Weixin5.SelectSetPopupWindow;
import com.GardeLin.System32.Compant.Web.Cyber_WebClient;
import com.GardeLin.System32.Core.SysApplication;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.CyberCPU;

import cyber.windows.startup.qjcx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Cpu, whose context and failure-URL fields it writes. It serves as both the page-change
 * listener for the scroll layout and the click listener for every tab.
 */
public class theme_wx5 extends Cpu implements OnViewChangeListener,
		OnClickListener {
	private WXScrollLayout mScrollLayout;
	/**
	 * Page count, taken from the scroll layout's child count; init reads the same number of tabs
	 * from the tab row, so that row needs at least this many children.
	 */
	private int mViewCount;
	/**
	 * Index of the highlighted tab; setCurPoint compares against it and returns early on a match.
	 */
	private int mCurSel;
	private LinearLayout[] mImageViews;
	private TextView head_home, head_txl, head_search, head_zx;
	/**
	 * Public static copy of the last index passed to OnViewChange, readable by other classes
	 * without a reference to this activity.
	 */
	public static int WX51_currentShowIndex = 0;
	private ImageView set, btn_txl, btn_search;
	private ProgressBar pb1;
	LinearLayout ll_search, ll_txl, ll_news, ll_web;
	/**
	 * Slots 0 to 3 are filled by initPro with each page's progress bar; when field initializers
	 * run, pb1 is still null, so the initializer only sets the array length.
	 */
	private ProgressBar[] pb_s = { pb1, pb1, pb1, pb1, pb1, pb1 };
	/**
	 * Progress panels by page index, filled by initPro with the same index order as pb_s and
	 * tx_tip_s.
	 */
	LinearLayout[] ll_pro_s = { ll_txl, ll_txl, ll_txl, ll_txl, ll_txl };
	TextView tx_tip1;
	TextView[] tx_tip_s = { tx_tip1, tx_tip1, tx_tip1, tx_tip1,
			tx_tip1 };
	/**
	 * Per-page load-failure flags, indexed like the pages; each chrome client sets its slot from
	 * the page title and reads it at 100 percent. They start true, so a page reaching 100 before
	 * any title arrives is shown as failed.
	 */
	private boolean[] err_WEB = { true, true, true, true, true };
	private WebView myWebView_ZX, myWebView_TXL, myWebView_SEARCH,
			myWebView_HOME_S, myWebView_HOME_NEWS;
	SelectSetPopupWindow menuSetPopWindow;
	private GridView gridview;
	private List<GridInfo> list;
	private GridAdapter adapter;
	private EditText et_search;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.theme_wx5);
		// Publishes this activity through Cpu's static context field.
		Cpu.Cyber_Qjcx_context = this;
		// Registers with the SysApplication instance, which the Back handler later asks to exit.
		SysApplication.getInstance().addActivity(this);
		initTopMenu();
		init();
		initcontent();
		// Must run before any page loads, because the chrome clients installed by initcontent
		// index ll_pro_s, pb_s, tx_tip_s and ll_web, all bound here.
		initPro(1);
		// Loads page 0 through openWeb. The setCurPoint call inside returns at once because
		// mCurSel is already 0, so the header colors stay as the layout defines them.
		OnViewChange(0);
	}

	/**
	 * Binds the progress panels, bars and tip texts into the shared arrays at indexes 0 to 3,
	 * matching the page order used by openWeb and initwebc.
	 */
	private void initPro(int table) {
		ll_search = (LinearLayout) findViewById(R.id.linearLayout_pro_search);
		ll_txl = (LinearLayout) findViewById(R.id.linearLayout_pro_txl);
		ll_news = (LinearLayout) findViewById(R.id.linearLayout_pro_news);
		// ll_web is the one web area that every page's chrome client shows or hides, whichever
		// page is loading.
		ll_web = (LinearLayout) findViewById(R.id.layout_mainweb);
		ll_pro_s[0] = (LinearLayout) findViewById(R.id.linearLayout_pro_home);
		ll_pro_s[1] = ll_search;
		ll_pro_s[2] = ll_txl;
		ll_pro_s[3] = ll_news;
		pb_s[0] = (ProgressBar) findViewById(R.id.prog_start_home);
		pb_s[1] = (ProgressBar) findViewById(R.id.prog_start_search);
		pb_s[2] = (ProgressBar) findViewById(R.id.prog_start_txl);
		pb_s[3] = (ProgressBar) findViewById(R.id.prog_start_news);
		tx_tip_s[0] = (TextView) findViewById(R.id.tx_pro_home);
		tx_tip_s[1] = (TextView) findViewById(R.id.tx_pro_search);
		tx_tip_s[2] = (TextView) findViewById(R.id.tx_pro_txl);
		tx_tip_s[3] = (TextView) findViewById(R.id.tx_pro_news);
	}

	/**
	 * Shorthand for hiding the given page's progress panel.
	 */
	private void controlPro(int table) {
		controlPro(table, View.GONE);
	}

	/**
	 * Loads a page's URL by index: 0 home, 1 search, 2 txl, 3 news; other indexes load nothing.
	 * Each call loads again, so returning to a page restarts its load and its progress panel.
	 */
	private void openWeb(int table) {
		switch (table) {
		case 0:
			myWebView_HOME_S.loadUrl(QjcxConfig.qjcx_url_tuijian_home);
			// this view is never bound to the layout
			if (myWebView_HOME_NEWS != null) {
				myWebView_HOME_NEWS
						.loadUrl("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxnews&a=tuijian");
			}
			break;
		case 1:
			myWebView_SEARCH.loadUrl(QjcxConfig.qjcx_url_Failure_search);
			break;
		case 2:
			myWebView_TXL.loadUrl(QjcxConfig.qjcx_url_txl);
			break;
		case 3:
			myWebView_ZX.loadUrl(QjcxConfig.qjcx_url_news);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens URL in the com.velrator.app.QjcxWebB activity through CyberCPU. This is the same call
	 * several grid branches make directly.
	 */
	public void openHomeMenu(String URL) {
		CyberCPU.StartActivityForWb(this, "com.velrator.app.QjcxWebB", URL);
	}

	/**
	 * Applies show to the given page's progress panel. For page 0 it also sets ll_web the other
	 * way: visible when the panel is GONE, hidden for VISIBLE or INVISIBLE. Indexes outside 0 to 3
	 * change nothing.
	 */
	private void controlPro(int table, int show) {
		switch (table) {
		case 0:
			if (show == View.GONE) {
				ll_web.setVisibility(View.VISIBLE);
			} else {
				ll_web.setVisibility(View.GONE);
			}
			ll_pro_s[0].setVisibility(show);
			break;
		case 1:
			ll_search.setVisibility(show);
			break;
		case 2:
			ll_txl.setVisibility(show);
			break;
		case 3:
			ll_news.setVisibility(show);
			break;
		default:
			break;
		}
	}

	/**
	 * Consumes both halves of Back: the press asks SysApplication to exit and the release is
	 * swallowed, so default Back handling never sees either. All other keys pass to the
	 * superclass.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// back key exits the whole application
				SysApplication.getInstance().exit();
				return true;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void initTopMenu() {
		head_home = (TextView) findViewById(R.id.wx_h_home);
		head_txl = (TextView) findViewById(R.id.wx_h_txl);
		head_search = (TextView) findViewById(R.id.wx_h_search);
		head_zx = (TextView) findViewById(R.id.wx_h_zx);
	}

	private void initcontent() {
		myWebView_ZX = (WebView) findViewById(R.id.webView_news);
		// Sets the inherited failure-URL field; iniWeb and iniWeb2 assign the same value again on
		// each call.
		Cyber_Qjcx_faillureURL = QjcxConfig.qjcx_url_Failure_NEWS;
		myWebView_TXL = (WebView) findViewById(R.id.webView_lxr);
		myWebView_SEARCH = (WebView) findViewById(R.id.web_search);
		myWebView_HOME_S = (WebView) findViewById(R.id.web_home_s);
		// iniWeb and iniWeb2 differ only in the second Cyber_WebClient argument, 0 or 1; what each
		// WebView loads is chosen later in openWeb.
		iniWeb(myWebView_ZX, QjcxConfig.qjcx_url_news,
				QjcxConfig.qjcx_url_Failure_NEWS);
		iniWeb(myWebView_TXL, QjcxConfig.qjcx_url_txl,
				QjcxConfig.qjcx_url_Failure_TXL);
		iniWeb(myWebView_SEARCH, QjcxConfig.qjcx_url_Failure_search,
				QjcxConfig.qjcx_url_Failure_search);
		iniWeb2(myWebView_HOME_S, QjcxConfig.qjcx_url_tuijian_home,
				QjcxConfig.qjcx_url_Failure_tuijian);
		// Must follow the four WebView lookups, since it installs a chrome client on each.
		initwebc();
		gridview = (GridView) findViewById(R.id.gridView1);
		// Labels double as keys: ItemClickListener matches them by exact string, so a label
		// changed here without its branch there gives a tile that does nothing.
		list = new ArrayList<GridInfo>();
		list.add(new GridInfo("联想台式机", R.drawable.lx_tsj));
		list.add(new GridInfo("联想笔记本", R.drawable.lx_bjb));
		list.add(new GridInfo("联想平板", R.drawable.lx_pb));
		list.add(new GridInfo("联想数码", R.drawable.lx_sm));
		list.add(new GridInfo("液晶电视", R.drawable.sn_tsj));
		list.add(new GridInfo("智能手机", R.drawable.sn_sj));
		list.add(new GridInfo("微单数码", R.drawable.sn_wd));
		list.add(new GridInfo("数码相机", R.drawable.sn_xj1));
		list.add(new GridInfo("数码摄像机", R.drawable.sn_xjs));
		list.add(new GridInfo("音频产品", R.drawable.sn_ypcp));
		list.add(new GridInfo("个人电脑", R.drawable.sn_grdn));
		list.add(new GridInfo("数码配件", R.drawable.sn_pj));
		adapter = new GridAdapter(this);
		adapter.setList(list);
		gridview.setOnItemClickListener(new ItemClickListener());
		gridview.setAdapter(adapter);
		et_search = (EditText) findViewById(R.id.et_searchkey);
		// Any editor action runs the search, whatever its id. It sets the title bar to the query
		// plus a suffix and loads the search endpoint into the search page with the query
		// URL-encoded, so "a b" is sent as "a%20b". Returning true consumes the action.
		et_search.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				switch (actionId) {
				default:
					CyberCPU.setTitleBarTitle(et_search.getText() + "--搜索结果");
					myWebView_SEARCH
							.loadUrl("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&keyword="
									+ Uri.encode(et_search.getText().toString()));
					break;
				}
				return true;
			}
		});
	}

	/**
	 * Enables JavaScript and installs a Cyber_WebClient carrying errweb and mode 0; loading is
	 * left to openWeb.
	 */
	private void iniWeb(WebView wv, String Url, String errweb) {
		Cyber_Qjcx_faillureURL = QjcxConfig.qjcx_url_Failure_NEWS;
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new Cyber_WebClient(errweb, 0));
	}

	/**
	 * Same as iniWeb except the client gets mode 1; used only for the home page.
	 */
	private void iniWeb2(WebView wv, String Url, String errweb) {
		Cyber_Qjcx_faillureURL = QjcxConfig.qjcx_url_Failure_NEWS;
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new Cyber_WebClient(errweb, 1));
	}

	/**
	 * Builds the tabs from the first mViewCount children of lllayout. Each tab is tagged with its
	 * index for onClick and disabled while selected, so enabled marks the unselected tabs.
	 */
	private void init() {
		mScrollLayout = (WXScrollLayout) findViewById(R.id.ScrollLayout);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lllayout);
		mViewCount = mScrollLayout.getChildCount();
		mImageViews = new LinearLayout[mViewCount];
		for (int i = 0; i < mViewCount; i++) {
			mImageViews[i] = (LinearLayout) linearLayout.getChildAt(i);
			mImageViews[i].setEnabled(true);
			mImageViews[i].setOnClickListener(this);
			mImageViews[i].setTag(i);
		}
		mCurSel = 0;
		mImageViews[mCurSel].setEnabled(false);
		mScrollLayout.SetOnViewChangeListener(this);
		// No effect here: mCurSel is already 0.
		setCurPoint(mCurSel);
		mScrollLayout.snapToScreen(mCurSel);
		set = (ImageView) findViewById(R.id.set);
		btn_txl = (ImageView) findViewById(R.id.wx_txl);
		btn_search = (ImageView) findViewById(R.id.wx5_search);
		// The settings icon opens the popup; the other two icons open the txl and search URLs in
		// QjcxWebB.
		set.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				wx_setpop(theme_wx5.this);
			}
		});
		btn_txl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB", QjcxConfig.qjcx_url_txl);
			}
		});

		btn_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB", QjcxConfig.qjcx_url_search);
			}
		});
	}

	/**
	 * Given to every popup built by wx_setpop; it dismisses whichever popup menuSetPopWindow last
	 * held.
	 */
	private OnClickListener itemsOnClick2 = new OnClickListener() {

		public void onClick(View v) {
			menuSetPopWindow.dismiss();
		}
	};

	/**
	 * Builds a new popup on each call and drops it below the settings icon, shifted left by width
	 * difference plus 10. For a 300-wide popup and a 48-wide icon, offset is 262, so the popup's
	 * right edge lands 10 pixels left of the icon's right edge.
	 */
	public void wx_setpop(Activity context) {
		// 实例化SelectSetPopupWindow
		menuSetPopWindow = new SelectSetPopupWindow(this, itemsOnClick2);
		// 显示窗口
		View v = findViewById(R.id.set);
		int offset = menuSetPopWindow.getWidth() - v.getWidth() + 10;
		menuSetPopWindow.showAsDropDown(v, -offset, 0);
	}

	/**
	 * Ignores indexes outside 0 to mViewCount-1 and the current index. Otherwise it re-enables the
	 * old tab, disables the new one and colors one header title with the highlight color, the rest
	 * black.
	 */
	private void setCurPoint(int index) {

		if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
			return;
		}
		mImageViews[mCurSel].setEnabled(true);
		mImageViews[index].setEnabled(false);
		mCurSel = index;
		// Indexes 0 to 3 highlight home, search, txl and zx in that order; any larger index falls
		// to the last branch and highlights txl.
		if (index == 0) {
			head_home.setTextColor(0xff228b22);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(Color.BLACK);
			head_zx.setTextColor(Color.BLACK);
		} else if (index == 1) {
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(0xff228b22);
			head_txl.setTextColor(Color.BLACK);
			head_zx.setTextColor(Color.BLACK);
		} else if (index == 2) {
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(0xff228b22);
			head_zx.setTextColor(Color.BLACK);
		} else if (index == 3) {
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(Color.BLACK);
			head_zx.setTextColor(0xff228b22);
		} else {
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(0xff228b22);
			head_zx.setTextColor(Color.BLACK);
		}
	}

	// implements OnViewChangeListener
	@Override
	public void OnViewChange(int view) {
		// openWeb runs on every call, even when view already equals mCurSel and setCurPoint
		// returns early.
		WX51_currentShowIndex = view;
		openWeb(view);
		setCurPoint(view);

	}

	// implements OnClickListener
	@Override
	public void onClick(View v) {
		// The tag set in init is the tab's page index; a view with no Integer tag would fail this
		// unboxing cast, so only tab views should use this listener.
		int pos = (Integer) (v.getTag());
		setCurPoint(pos);
		mScrollLayout.snapToScreen(pos);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the Menu key, so the settings popup opens only from the icon.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void cyber_showMsg(String title, String msg) {
		// Shows title and msg in a dialog with a fixed icon and image; the confirm handler is
		// empty, so pressing it just closes the dialog.
		ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.ic_cert);
		new AlertDialog.Builder(this).setIcon(R.drawable.msgico).setView(iv)
				.setTitle(title).setMessage(msg)
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {

					}
				}).show();
	}

	/**
	 * Keeps no state: getProShut reports false whatever was passed here.
	 */
	@Override
	public void setProShut(boolean b) {
	}

	@Override
	public boolean getProShut() {
		return false;
	}

	/**
	 * Builds four chrome clients that differ only in their slot: home 0, search 1, txl 2, news 3.
	 * Below 100 percent each hides ll_web and shows its slot's panel, bar and percentage text. At
	 * 100 it hides the panel and shows ll_web if the slot's err_WEB flag is false; otherwise it
	 * writes an error text and keeps ll_web hidden.
	 */
	public void initwebc() {
		WebChromeClient wvcc_txl = new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				if (newProgress == 100) {
					if (!err_WEB[2]) {
						ll_pro_s[2].setVisibility(View.GONE);
						ll_web.setVisibility(View.VISIBLE);
					} else {
						tx_tip_s[2].setText("无法加载请检查网络！");
						ll_web.setVisibility(View.GONE);
					}
				} else {
					ll_web.setVisibility(View.GONE);
					ll_pro_s[2].setVisibility(View.VISIBLE);
					pb_s[2].setProgress(newProgress);

					// For newProgress 40 the text reads the loading prefix, then "40 %".
					tx_tip_s[2].setText("正在加载 " + newProgress + " %");
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// An exact match on one fixed title marks the slot failed; any other title clears
				// it. The flag is read at the next 100 percent, so the title must arrive first to
				// count.
				if (title.equals("找不到网页")) {
					err_WEB[2] = true;
				} else {
					err_WEB[2] = false;
				}
			}

		};
		WebChromeClient wvcc_HOME = new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				if (newProgress == 100) {
					if (!err_WEB[0]) {
						ll_pro_s[0].setVisibility(View.GONE);
						ll_web.setVisibility(View.VISIBLE);
					} else {
						tx_tip_s[0].setText("无法加载请检查网络！");
						ll_web.setVisibility(View.GONE);
					}
				} else {
					ll_web.setVisibility(View.GONE);
					ll_pro_s[0].setVisibility(View.VISIBLE);
					pb_s[0].setProgress(newProgress);

					tx_tip_s[0].setText("正在加载 " + newProgress + " %");
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (title.equals("找不到网页")) {
					err_WEB[0] = true;
				} else {
					err_WEB[0] = false;
				}
			}

		};
		WebChromeClient wvcc_search = new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				if (newProgress == 100) {
					if (!err_WEB[1]) {
						ll_pro_s[1].setVisibility(View.GONE);
						ll_web.setVisibility(View.VISIBLE);
					} else {
						tx_tip_s[1].setText("无法加载请检查网络！");
						ll_web.setVisibility(View.GONE);
					}
				} else {
					ll_web.setVisibility(View.GONE);
					ll_pro_s[1].setVisibility(View.VISIBLE);
					pb_s[1].setProgress(newProgress);

					tx_tip_s[1].setText("正在加载 " + newProgress + " %");
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (title.equals("找不到网页")) {
					err_WEB[1] = true;
				} else {
					err_WEB[1] = false;
				}
			}

		};
		WebChromeClient wvcc_news = new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				if (newProgress == 100) {
					if (!err_WEB[3]) {
						ll_pro_s[3].setVisibility(View.GONE);
						ll_web.setVisibility(View.VISIBLE);
					} else {
						tx_tip_s[3].setText("无法加载请检查网络！");
						ll_web.setVisibility(View.GONE);
					}
				} else {
					ll_web.setVisibility(View.GONE);
					ll_pro_s[3].setVisibility(View.VISIBLE);
					pb_s[3].setProgress(newProgress);

					tx_tip_s[3].setText("正在加载 " + newProgress + " %");
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (title.equals("找不到网页")) {
					err_WEB[3] = true;
				} else {
					err_WEB[3] = false;
				}
			}

		};
		// Each client goes to the view whose page index it uses, matching openWeb's mapping.
		myWebView_HOME_S.setWebChromeClient(wvcc_HOME);
		myWebView_ZX.setWebChromeClient(wvcc_news);
		myWebView_TXL.setWebChromeClient(wvcc_txl);
		myWebView_SEARCH.setWebChromeClient(wvcc_search);
	}

	/**
	 * Maps a grid label to a price-class URL and opens it in QjcxWebB, either directly or through
	 * openHomeMenu, which makes the same call. Branches are tried in order and the first equal
	 * label wins; a label with no branch, or one with an empty body, does nothing.
	 */
	class ItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View v, int position,
				long id) {
			// The cast relies on the adapter returning the GridInfo entries that initcontent put
			// in list.
			GridInfo app = (GridInfo) parent.getItemAtPosition(position);
			String itemStr = app.getName();
			if (itemStr.equals("通讯录")) {
			} else if (itemStr.equals("搜索")) {
			} else if (itemStr.equals("微单数码")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=272");
			} else if (itemStr.equals("液晶电视")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=131");
			} else if (itemStr.equals("个人电脑")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=132");
			} else if (itemStr.equals("数码配件")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=129");
			} else if (itemStr.equals("音频产品")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=134");
			} else if (itemStr.equals("数码摄像机")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=126");
			} else if (itemStr.equals("智能手机")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=271");
			} else if (itemStr.equals("数码相机")) {
				openHomeMenu("http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=127");
			} else if (itemStr.equals("联想平板")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=120");
			} else if (itemStr.equals("联想台式机")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=122");

			} else if (itemStr.equals("联想笔记本")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=121");
			} else if (itemStr.equals("Sony镜头")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=128");
			} else if (itemStr.equals("数码相机")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=127");
			} else if (itemStr.equals("联想数码")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=124");
			} else if (itemStr.equals("索尼数码")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=2");
			} else if (itemStr.equals("索尼台式机")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=268");
			} else if (itemStr.equals("索尼平板")) {
				CyberCPU.StartActivityForWb(theme_wx5.this,
						"com.velrator.app.QjcxWebB",
						"http://shop.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=269");
			}
		}
	}
}
