/*
 * Builds a home tab that shows a banner web page, sized to the screen width, above a grid of
 * product categories. onCreateView first calls initCompantByView, then sizes and configures the
 * WebView, installs a progress client that swaps a loading panel for the web panel, and starts the
 * load. The chrome client's onReceivedTitle sets the shared err flag, which onProgressChanged
 * reads at 100 percent to choose between showing the page and showing an error tip. Grid taps are
 * matched by label in ItemClickListener, and each match opens a price-list URL in another activity
 * through CyberCPU.StartActivityForWb.
 */
package com.fenreno.mycustomtab02;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.GardeLin.System32.Compant.Dgv.GridAdapter;
import com.GardeLin.System32.Compant.Dgv.GridInfo;
import com.GardeLin.System32.Compant.Web.Cyber_WebClient;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.CyberCPU;
import com.velrator.cyber.core.IInitCompant;

import cyber.windows.startup.qjcx.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentPage_dgv extends Fragment implements IInitCompant {
	private List<GridInfo> list;
	private GridAdapter adapter;
	private GridView gridview;
	private WebView myWebView;
	/**
	 * Set by MyWebViewClient on each intercepted link; when it is still null in onCreateView, the
	 * configured home recommendation URL is used instead.
	 */
	String myUrl;
	/**
	 * Pixel size of the default display, read in onCreateView; only sw is used, to size the
	 * banner.
	 */
	int sw;
	int sh;
	LinearLayout ll_web;
	private ProgressBar pb;
	LinearLayout ll;
	TextView tx_tip;
	/**
	 * Starts true, so a load that reaches 100 percent before any title arrives shows the error
	 * tip; onReceivedTitle clears it for any title except the not-found page title.
	 */
	private boolean err=true;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dgv, container, false);
		// Runs before any view lookup. It resets Cpu.cyber_qjcx_hostTableIndex to 0 and sets the
		// title bar text.
		initCompantByView(view);
		// 定义本地控件
		myWebView = (WebView) view.findViewById(R.id.web_home_s);
		// 得到屏幕宽度
		Display Cyberdis = getActivity().getWindowManager().getDefaultDisplay();
		sw = Cyberdis.getWidth();
		sh = Cyberdis.getHeight();
		// 定义元素参数
		// Keeps the picture's width-to-height ratio at the full screen width. For example, sw=1080,
		// width 240 and height 193 give 1080*193/240=868. Home_pic_width must not be zero.
		int p_h = sw * QjcxConfig.Home_pic_height
				/ QjcxConfig.Home_pic_width;

		// The width is the full screen width so the banner spans edge to edge, and the height is
		// p_h from the ratio above.
		LinearLayout.LayoutParams params_te = new LinearLayout.LayoutParams(
				sw, p_h);
		myWebView.setLayoutParams(params_te);
		// The loading panel ll (holding pb and tx_tip) and the web panel ll_web are toggled by the
		// chrome client below, so they must be assigned before any progress callback runs.
		pb = (ProgressBar) view.findViewById(R.id.prog_start_home);
		ll = (LinearLayout) view.findViewById(R.id.linearLayout_pro_home);
		tx_tip = (TextView) view.findViewById(R.id.tx_pro_home);
		ll_web = (LinearLayout) view.findViewById(R.id.layout_mainweb);

		myWebView.getSettings().setJavaScriptEnabled(true);
		// Navigation for the banner goes through Cyber_WebClient, which is given the failure-page
		// address and the argument 1.
		myWebView.setWebViewClient(new Cyber_WebClient(
				QjcxConfig.qjcx_url_Failure_tuijian,1));

		// Keeps any URL already stored in myUrl; only an unset field falls back to the home
		// recommendation page.
		if (myUrl == null) {
			myUrl = QjcxConfig.qjcx_url_tuijian_home;
		}
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// At 100 percent the err flag decides the outcome: after a non-error title the
				// loading panel is hidden and the page is shown; otherwise the panel stays visible
				// with the network-error tip.
				if (newProgress == 100) {
					if (err != true) {
						ll.setVisibility(View.GONE);
						ll_web.setVisibility(View.VISIBLE);
					} else {
						tx_tip.setText("无法加载请检查网络！");
						ll_web.setVisibility(View.GONE);
					}
				} else {
					// Any progress below 100 hides the page and shows the bar with the percentage;
					// for example, 42 sets the bar to 42 and shows the loading text ending in "42
					// %".
					ll_web.setVisibility(View.GONE);
					// 显示进度条
					ll.setVisibility(View.VISIBLE);
					pb.setProgress(newProgress);
					tx_tip.setText("正在加载 " + newProgress + " %");
				}
				super.onProgressChanged(view, newProgress);
			}
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Only this exact title marks an error. Any other title, including a differently
				// worded error page, sets err to false for the next 100-percent callback.
				if (title.equals("找不到网页")) {
					err = true;
				} else {
					err = false;
				}
			}

		};
		myWebView.setWebChromeClient(wvcc);

		// Loading starts only after both clients are set, so the first progress and title
		// callbacks reach them.
		myWebView.loadUrl(myUrl);

		gridview = (GridView) view.findViewById(R.id.gridView1);
		// Twelve labelled tiles, each with a drawable. ItemClickListener matches on the label
		// text, so renaming a tile here must be mirrored there.
		list = new ArrayList<GridInfo>();
		list.add(new GridInfo("联想台式机", R.drawable.lx_tsj));
		list.add(new GridInfo("联想笔记本", R.drawable.lx_bjb));
		list.add(new GridInfo("联想平板", R.drawable.lx_pb));
		list.add(new GridInfo("联想数码", R.drawable.lx_sm));
		list.add(new GridInfo("索尼电视", R.drawable.sn_tsj));
		list.add(new GridInfo("索尼手机", R.drawable.sn_sj));
		list.add(new GridInfo("索尼微单", R.drawable.sn_wd));
		list.add(new GridInfo("索尼相机", R.drawable.sn_xj1));
		list.add(new GridInfo("索尼摄像机", R.drawable.sn_xjs));
		list.add(new GridInfo("索尼音频", R.drawable.sn_ypcp));
		list.add(new GridInfo("索尼电脑", R.drawable.sn_grdn));
		list.add(new GridInfo("索尼配件", R.drawable.sn_pj));

		// The adapter gets the list, and the click listener is attached, before the view is
		// returned.
		adapter = new GridAdapter(getActivity());
		adapter.setList(list);
		gridview.setOnItemClickListener(new ItemClickListener());
		gridview.setAdapter(adapter);
		// 返回布局文件
		return view;
	}

	/**
	 * Opens URL in a new com.velrator.app.QjcxWebB activity rather than in this fragment's WebView.
	 */
	public void openHomeMenu(String URL) {
		CyberCPU.StartActivityForWb(getActivity(), "com.velrator.app.QjcxWebB", URL);
	}

	/**
	 * Maps a tapped tile to a URL by exact label comparison in an if/else chain. The first
	 * matching branch wins, and a label with no branch does nothing.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// The adapter's item at the tapped position, cast to GridInfo; its name is the key for
			// the chain below.
			GridInfo app = (GridInfo) parent.getItemAtPosition(position);
			String itemStr = app.getName();
			if (itemStr.equals("通讯录")) {
				CyberCPU.StartActivityForWb(getActivity(),
						"com.velrator.app.QjcxWebB", QjcxConfig.qjcx_url_txl);
			} else if (itemStr.equals("搜索")) {
				CyberCPU.StartActivityForWb(getActivity(),
						"com.velrator.app.QjcxWebB", QjcxConfig.qjcx_url_search);
			} else if (itemStr.equals("新闻咨询")) {
				CyberCPU.StartActivityForWb(getActivity(),
						"com.velrator.app.QjcxWebB", QjcxConfig.qjcx_url_news);
			} else if (itemStr.equals("索尼笔记本")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=132");
			} else if (itemStr.equals("索尼电视")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=131");
			} else if (itemStr.equals("联想平板")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=120");
			} else if (itemStr.equals("联想台式机")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=122");
			} else if (itemStr.equals("联想打印机")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=124");
			} else if (itemStr.equals("联想笔记本")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=121");
			} else if (itemStr.equals("联想数码")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=124");
			} else if (itemStr.equals("索尼数码")) {
				CyberCPU.StartActivityForWb(
						getActivity(),
						"com.velrator.app.QjcxWebB",
						"http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=2");
			} else if (itemStr.equals("索尼微单")) {
				// From here on the branches go through openHomeMenu, which makes the same
				// StartActivityForWb call as the branches above.
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=272");
			} else if (itemStr.equals("索尼电视")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=131");
			} else if (itemStr.equals("索尼电脑")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=132");
			} else if (itemStr.equals("索尼配件")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=129");
			} else if (itemStr.equals("索尼音频")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=134");
			} else if (itemStr.equals("索尼摄像机")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=126");
			} else if (itemStr.equals("索尼手机")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=271");
			} else if (itemStr.equals("索尼相机")) {
				openHomeMenu("http://app.pricelist.example/index.php?g=Qudao&m=Price&a=price_class&good_class_pid=127");
			}
		}
	}

	/**
	 * Swaps in the failure page on load errors and keeps links out of this WebView: device schemes
	 * go to a system ACTION_VIEW intent, and everything else goes to another activity.
	 */
	public class MyWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl(QjcxConfig.qjcx_url_Failure_tuijian);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Records the requested URL in the fragment's myUrl before dispatching it.
			myUrl = url;
			if (url.startsWith("mailto:") || url.startsWith("geo:")
					|| url.startsWith("tel:") || url.startsWith("sms:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			} else {
				CyberCPU.StartActivityForWb(getActivity(),
						"com.velrator.app.QjcxWebB", url);
			}
			// Returning true tells the WebView not to load the URL itself in either branch.
			return true;
		}
	}

	/**
	 * Left empty; all setup runs in onCreateView and initCompantByView.
	 */
	@Override
	public void initCompant() {

	}

	@Override
	public void initCompantLayout(LayoutInflater inflater) {

	}

	@Override
	public void initCompantByView(View view) {
		// Sets the shared host-table index to 0, the same value FragmentPage_theme sets, while
		// FragmentPage_function sets 1.
		Cpu.cyber_qjcx_hostTableIndex=0;
		CyberCPU.setTitleBarTitle(getResources().getText(R.string.menu_home));
	}

}
