/*
 * Builds a tabbed home screen. A horizontally paged WXScrollLayout has one tab button per page.
 * Four WebViews load configured URLs, a category grid opens price pages in a second activity, and
 * a search box reloads the search WebView. onCreate wires the views in a fixed order: header
 * labels, then the progress overlay, then paging and buttons, then web content and grid.
 * setCurPoint keeps the selected tab, the disabled button and the header colours in step. Every
 * WebView's chrome client drives one shared progress overlay (ll, pb, tx_tip) and one shared err
 * flag. A back press exits the whole application through SysApplication.
 */
package com.velrator.Theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.GardeLin.System32.Compant.Dgv.GridAdapter;
import com.GardeLin.System32.Compant.Dgv.GridInfo;
import com.GardeLin.System32.Compant.Menu.OnViewChangeListener;
import com.GardeLin.System32.Compant.Menu.WXScrollLayout;
import com.GardeLin.System32.Compant.Menu.Weixin5.SelectSetPopupWindow;
import com.GardeLin.System32.Compant.Menu.Weixin5.WxWebViewClient;
import com.GardeLin.System32.Compant.Menu.Weixin5.WxWebViewClient2;
import com.GardeLin.System32.Core.SysApplication;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.CyberCPU;

import cyber.windows.startup.qjcx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the page-change listener for mScrollLayout and as the click listener for each tab
 * button in mImageViews.
 */
public class theme_wx51 extends Cpu implements OnViewChangeListener,android.view.View.OnClickListener{
    private Bundle savedState;
	private WXScrollLayout mScrollLayout;
	/**
	 * Number of pages in mScrollLayout, read once in init; it is also the length of mImageViews
	 * and the upper bound checked in setCurPoint.
	 */
	private int mViewCount;
	/**
	 * Index of the selected page; the tab button at this index is the one kept disabled.
	 */
	private int mCurSel;
	private TextView head_home;
	private TextView head_txl;
	private TextView head_search;
	private TextView head_zx;
	/**
	 * Tab buttons taken from the children of lllayout by index, so child i of lllayout selects
	 * page i of mScrollLayout.
	 */
	private LinearLayout[] mImageViews;
	private WebView myWebView_ZX;
	private WebView myWebView_TXL;
	private WebView myWebView_SEARCH;
	private WebView myWebView_HOME_S;
	
	private ImageView btn_txl;
	private ImageView btn_search;
	private ImageView set;
	
	/**
	 * A new instance is created each time wx_setpop runs.
	 */
	SelectSetPopupWindow menuSetPopWindow;
	private ProgressBar pb;
	private EditText et_search;
	private GridView gridview;
	private final String TAG = "MainActivity";
	private boolean isOpen=false;
	/**
	 * Shared by all four WebViews and set from page titles. It starts true, so a load that reaches
	 * 100% before any title arrives shows the failure text.
	 */
	private boolean err=true;
	private GridAdapter adapter;
	/**
	 * Grid entries; ItemClickListener matches their display names by exact string comparison.
	 */
	private List<GridInfo> list;
	
	private View.OnClickListener itemsOnClick= new View.OnClickListener()
	{

		public void onClick(View v)
		{
		}

	};
	
	/**
	 * Handed to each SelectSetPopupWindow created in wx_setpop.
	 */
	private View.OnClickListener itemsOnClick2= new View.OnClickListener()
	{

		public void onClick(View v)
		{
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // requestWindowFeature must run before setContentView, otherwise Android throws an
	    // AndroidRuntimeException.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.theme_wx5);
	    // Publishes this activity in a static field of Cpu, which each onCreate of this class
	    // overwrites.
	    Cpu.Cyber_Qjcx_context = this;
	    savedState=savedInstanceState;
	    
	    // Registers with SysApplication, whose exit() is what the back key calls in
	    // dispatchKeyEvent.
	    SysApplication.getInstance().addActivity(this);
		// Order matters. Header labels must exist before init calls setCurPoint, and the overlay
		// views must exist before initcontent starts loads whose callbacks touch ll, pb and
		// tx_tip.
		initTopMenu();
		initPro();
		init();
		initcontent();
	}
	
	/**
	 * Hooks required by Cpu: the flag passed in is not stored, so getProShut always reports false.
	 */
	@Override
	public void setProShut(boolean bool) {
	}

	@Override
	public boolean getProShut() {
		return false;
		
	}

	public void initPro(){
		// Overlay views shown and updated by the chrome clients installed in iniWeb and iniWeb2.
		pb = (ProgressBar) findViewById(R.id.prog_start);
		tx_tip = (TextView) findViewById(R.id.tx_pro);
		ll = (LinearLayout) findViewById(R.id.linearLayout_pro_webbrowser);
	}
	
	public void initFrame(){
		FragmentManager fm=getSupportFragmentManager();    
        fm.beginTransaction();
		 
		fr_txl=(FrameLayout)this.findViewById(R.id.wx_fr_txl);
		
		}
	FrameLayout fr_txl;
	LinearLayout ll; 
	TextView tx_tip;
	//捕获退出键
	   @Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			// A non-back key on ACTION_DOWN has no break, so it falls into the ACTION_UP switch.
			// There it also matches nothing and reaches super.dispatchKeyEvent.
			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					// Pressing back ends every activity registered with SysApplication. Returning
					// true keeps the default back handling from running as well.
					SysApplication.getInstance().exit();
					return true; 
				}
			case KeyEvent.ACTION_UP:
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					// The matching back release is also consumed, so no key-up handler sees it.
					return true;
				}
			}
			return super.dispatchKeyEvent(event);
		}
	   
	   //菜单键
	   @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			 // The menu key is swallowed here, so no options menu opens.
			 if (keyCode == KeyEvent.KEYCODE_MENU) {  
		         return true;  
		     }  
			 return super.onKeyDown(keyCode, event);    
		}
	
		private void initTopMenu() {
			// These four labels are recoloured by setCurPoint to show the selected page.
			head_home=(TextView) this.findViewById(R.id.wx_h_home);
			head_txl=(TextView) this.findViewById(R.id.wx_h_txl);
			head_search=(TextView) this.findViewById(R.id.wx_h_search);
			head_zx=(TextView) this.findViewById(R.id.wx_h_zx);
		}
		
		/**
		 * 初始化内容界面的控件
		 */
		private void initcontent() {
			myWebView_ZX = (WebView) findViewById(R.id.webView_news);
			// Sets the shared failure URL before any load starts; iniWeb and iniWeb2 set the same
			// value again.
			Cpu.Cyber_Qjcx_faillureURL = QjcxConfig.qjcx_url_Failure_NEWS;
			myWebView_TXL = (WebView) findViewById(R.id.webView_lxr);
			myWebView_SEARCH = (WebView) findViewById(R.id.web_search);
			myWebView_HOME_S=(WebView)findViewById(R.id.web_home_s);
			
			// The three views loaded with iniWeb use WxWebViewClient; the home view below uses
			// iniWeb2, which differs only in installing WxWebViewClient2.
			iniWeb(myWebView_ZX, QjcxConfig.qjcx_url_news);
			iniWeb(myWebView_TXL, QjcxConfig.qjcx_url_txl);
			// The search view starts on the search failure URL until a query is submitted from
			// et_search.
			iniWeb(myWebView_SEARCH, QjcxConfig.qjcx_url_Failure_search);
			iniWeb2(myWebView_HOME_S, QjcxConfig.qjcx_url_tuijian_home);
			
			// Twelve entries. An entry opens a page only if its name equals one of the strings
			// tested in ItemClickListener.
			gridview = (GridView) findViewById(R.id.gridView1); 
             list = new ArrayList<GridInfo>(); 
             
             list.add(new GridInfo("联想台式机", R.drawable.lx_tsj)); 
             list.add(new GridInfo("联想笔记本", R.drawable.lx_bjb)); 
             list.add(new GridInfo("联想平板", R.drawable.lx_pb));
             list.add(new GridInfo("联想数码", R.drawable.lx_sm)); 
             list.add(new GridInfo("液晶电视", R.drawable.sn_tsj)); 
             list.add(new GridInfo("智能手机", R.drawable.sn_bjb)); 
             list.add(new GridInfo("微单数码", R.drawable.lx_pb)); 
             list.add(new GridInfo("数码相机", R.drawable.sn_sm)); 
             list.add(new GridInfo("数码摄像机", R.drawable.sn_tsj)); 
             list.add(new GridInfo("音频产品", R.drawable.sn_bjb)); 
             list.add(new GridInfo("个人电脑", R.drawable.lx_pb));
             list.add(new GridInfo("数码配件", R.drawable.sn_sm)); 
             
             // The list is set before setAdapter, so the grid's first layout already sees all
             // twelve entries.
             adapter = new GridAdapter(this); 
             adapter.setList(list); 
             gridview.setOnItemClickListener(new ItemClickListener());//绑定监听器
             gridview.setAdapter(adapter); 
             
             et_search=(EditText)this.findViewById(R.id.et_searchkey);
             et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
     			//actionId就是editorInfo.imeOptions标识的id
     			@Override
     			public boolean onEditorAction(TextView v, int actionId,
     					KeyEvent event) {
     				// The only label is default, so every action id triggers a search, including
     				// the Enter key's. Uri.encode turns a query such as "a b" into "a%20b" before
     				// it is appended to the keyword parameter.
     				switch(actionId){
     				default:
     					// The title bar shows the raw query text followed by a fixed suffix.
     					CyberCPU.setTitleBarTitle(et_search.getText()+"--搜索结果");
     					String search_str="http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&keyword="+Uri.encode(et_search.getText().toString());
     					myWebView_SEARCH.loadUrl(search_str);
     				}
     				// Returns true to consume the action, so the keyboard's default handling for
     				// it does not run.
     				return true;
     			}
     		});
		}
		/**
		 * Enables JavaScript, installs WxWebViewClient and the progress client, and starts loading
		 * url.
		 */
		private void iniWeb(WebView wb,String url){
			Cpu.Cyber_Qjcx_faillureURL = QjcxConfig.qjcx_url_Failure_NEWS;
			WebSettings ws = wb.getSettings();  
			ws.setJavaScriptEnabled(true);
			wb.setWebViewClient(new WxWebViewClient()); 
			
			wb.setWebChromeClient(new WebChromeClient(){    
		             	
		            	public void onProgressChanged(WebView view, int newProgress) {    
		            	// At 100% the overlay is hidden only if the last title received was not
		            	// the error title. Otherwise the overlay stays visible with the failure
		            	// text.
		            	if (newProgress == 100) {
		            		//判断是否在加载页面关闭标识
		    				if(!err){
		    					  //关闭对话框
		    					ll.setVisibility(View.GONE);
		    				}else{
		    					tx_tip.setText("无法加载请检查网络！");
		    				}
		    				
		            	
		              } else {	                  
		                    	  // Any progress below 100 shows the overlay and updates it. For
		                    	  // example, 40 sets the bar to 40 and the text to the loading
		                    	  // prefix with "40 %".
		                    	  ll.setVisibility(View.VISIBLE);
		                    	  pb.setProgress(newProgress); 
		                    	  tx_tip.setText("正在加载 "+newProgress+" %");	                    
		            		}
		            	super.onProgressChanged(view, newProgress);    
		            	}    
		           
		            	@Override
						public void  onReceivedTitle(WebView view, String title)
						{
		        			super.onReceivedTitle(view, title);
		        			// Because err is shared, a title from any one of the four views
		        			// decides the outcome for whichever view next reaches 100%.
		        			if (title.equals("找不到网页"))
		        				err=true;
		        			else
		        				err=false;
		        		}
		            });          
		  wb.loadUrl(url);
		}
		
		/**
		 * Same steps as iniWeb, but installs WxWebViewClient2; its progress and title handling
		 * also write the shared ll, pb, tx_tip and err.
		 */
		private void iniWeb2(WebView wb,String url){
			Cpu.Cyber_Qjcx_faillureURL = QjcxConfig.qjcx_url_Failure_NEWS;
			WebSettings ws = wb.getSettings();  
			ws.setJavaScriptEnabled(true);
			wb.setWebViewClient(new WxWebViewClient2()); 
			
			wb.setWebChromeClient(new WebChromeClient(){    
		             	
		            	public void onProgressChanged(WebView view, int newProgress) {    
		            	if (newProgress == 100) {
		            		//判断是否在加载页面关闭标识
		    				if(!err){
		    					  //关闭对话框
		    					ll.setVisibility(View.GONE);
		    				}else{
		    					tx_tip.setText("无法加载请检查网络！");
		    				}
		    				
		            	
		              } else {	                  
		                    	  ll.setVisibility(View.VISIBLE);
		                    	  pb.setProgress(newProgress); 
		                    	  tx_tip.setText("正在加载 "+newProgress+" %");	                    
		            		}
		            	super.onProgressChanged(view, newProgress);    
		            	}    
		           
		            	@Override
						public void  onReceivedTitle(WebView view, String title)
						{
		        			super.onReceivedTitle(view, title);
		        			if (title.equals("找不到网页"))
		        				err=true;
		        			else
		        				err=false;
		        		}
		            });          
		  wb.loadUrl(url);
		}

		//初始化
		private void init() {
	        // 首先定位左右滑动的部分
			mScrollLayout = (WXScrollLayout)findViewById(R.id.ScrollLayout);
			// lllayout must have at least mViewCount children, each a LinearLayout, or the loop
			// below fails on the cast or on a null child.
			LinearLayout linearLayout=(LinearLayout)findViewById(R.id.lllayout);
			mViewCount = mScrollLayout.getChildCount();
			mImageViews = new LinearLayout[mViewCount];
			for (int i = 0; i < mViewCount; i++) {
				mImageViews[i] = (LinearLayout) linearLayout.getChildAt(i);
				mImageViews[i].setEnabled(true);
				mImageViews[i].setOnClickListener(this);
				// The tag stores the page index that onClick reads back to choose the page.
				mImageViews[i].setTag(i);
			}
			mCurSel = 0;
			// A disabled tab button marks the current page, so tapping it again does nothing
			// visible.
			mImageViews[mCurSel].setEnabled(false);
			mScrollLayout.SetOnViewChangeListener(this);
			// mCurSel is already 0, so setCurPoint returns at once here. The header colours stay
			// as the layout defines them until the first page change.
			setCurPoint(mCurSel);
			// Scrolls the layout to page 0 so it matches mCurSel.
			mScrollLayout.snapToScreen(mCurSel);
			
			set=(ImageView)findViewById(R.id.set);
			btn_txl=(ImageView)findViewById(R.id.wx_txl);
			btn_search=(ImageView)findViewById(R.id.wx5_search);
			//右键启动menu
			set.setOnClickListener(new View.OnClickListener(){
		          public void onClick(View v) {
		              wx_setpop(theme_wx51.this);
		          }
			});
			
			btn_txl.setOnClickListener(new View.OnClickListener(){
		          public void onClick(View v) {
		        	  // Opens the web activity by class name, passing the contacts URL.
		        	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB",QjcxConfig.qjcx_url_txl);
		          }
			});
			
			btn_search.setOnClickListener(new View.OnClickListener(){
		          public void onClick(View v) {
		        	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB",QjcxConfig.qjcx_url_search);
		          }
			});
		}
		
		public void wx_setpop(Activity context){
			//生成实例
			menuSetPopWindow = new SelectSetPopupWindow(theme_wx51.this, itemsOnClick2);
			// The popup is anchored to the same set button that opened it.
			View top=this.findViewById(R.id.set);
	        //动态获取此时PopupWindow的大小;
	        //使其弹窗右对齐;
	        int offset = menuSetPopWindow.getWidth() - top.getWidth()+10;
	        menuSetPopWindow.showAsDropDown(top, -offset, 0);
		}
		
	private void setCurPoint(int index) {
		// Ignores indexes outside 0..mViewCount-1 and the already selected index. Repeated change
		// events for the current page therefore leave everything unchanged.
		if (index < 0 || index > mViewCount - 1 || mCurSel == index){
			return;
		}
		// Re-enables the old tab before disabling the new one, so exactly one tab stays disabled.
		mImageViews[mCurSel].setEnabled(true);
		mImageViews[index].setEnabled(false);
		mCurSel = index;
		//设置头顶字体样式
		if(index==0){
			head_home.setTextColor(0xff228b22);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(Color.BLACK);
			head_zx.setTextColor(Color.BLACK);
		}else if(index==1){
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(0xff228b22);
			head_txl.setTextColor(Color.BLACK);
			head_zx.setTextColor(Color.BLACK);
		}else if(index==2){
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(0xff228b22);
			head_zx.setTextColor(Color.BLACK);
		}else if(index==3){
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(Color.BLACK);
			head_zx.setTextColor(0xff228b22);
		}else{
			head_home.setTextColor(Color.BLACK);
			head_search.setTextColor(Color.BLACK);
			head_txl.setTextColor(0xff228b22);
			head_zx.setTextColor(Color.BLACK);
		}
	}
	
	
	@Override
	public void OnViewChange(int view) {
		setCurPoint(view);
	}

	@Override
	public void onClick(View v) {
		// In init only the tab buttons register this listener, and each carries an Integer tag, so
		// the unboxing cast holds.
		int pos = (Integer) v.getTag();
		setCurPoint(pos);
		// Updates the tabs first, then scrolls the layout to the tapped page.
		mScrollLayout.snapToScreen(pos);	
	}
	/**
	 * Maps a tapped grid entry to a URL by comparing its name with fixed strings in order. The
	 * first match opens the web activity, and a name matching no branch does nothing.
	 */
	class ItemClickListener implements AdapterView.OnItemClickListener 
    {
             public void onItemClick(AdapterView<?> parent, View v, int position, 
                              long id) 
             {
                      // Relies on the adapter returning GridInfo objects from getItemAtPosition.
                      GridInfo app = (GridInfo)parent.getItemAtPosition(position); 
                      String itemStr =app.getName();
                      if(itemStr.equals("通讯录")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB",QjcxConfig.qjcx_url_txl);
                      }else if(itemStr.equals("搜索")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB",QjcxConfig.qjcx_url_search);
                      }else if (itemStr.equals("新闻咨询")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB",QjcxConfig.qjcx_url_news);
                      }else if (itemStr.equals("索尼笔记本")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=132");
                      }else if (itemStr.equals("液晶电视")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=131");
                      }else if (itemStr.equals("Sony摄像机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=126");
                      }else if (itemStr.equals("Sony耳机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=262");
                      }else if (itemStr.equals("Sony录音笔")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=130");
                      }else if (itemStr.equals("Sony播放器")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=134");
                      }else if (itemStr.equals("联想平板")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=120");
                      }else if (itemStr.equals("联想台式机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=122");
                      }else if (itemStr.equals("联想打印机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=124");
                      }else if (itemStr.equals("联想笔记本")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=121");
                      }else if (itemStr.equals("Sony镜头")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=128");
                      }else if (itemStr.equals("Sony相机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=127");
                      }else if (itemStr.equals("联想数码")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=124");
                      }else if (itemStr.equals("索尼数码")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=2");
                      }else if (itemStr.equals("索尼台式机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=268");
                      }else if (itemStr.equals("索尼平板")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=269");
                      }else if (itemStr.equals("智能手机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=271");
                      }else if (itemStr.equals("微单数码")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=272");
                      }else if (itemStr.equals("数码相机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=127");
                      }else if (itemStr.equals("数码摄像机")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=126");
                      }else if (itemStr.equals("音频产品")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=134");
                      }else if (itemStr.equals("个人电脑")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=132");
                      }else if (itemStr.equals("数码配件")){
                    	  CyberCPU.StartActivityForWb(theme_wx51.this, "com.velrator.app.QjcxWebB","http://prices.example/qjcx/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=129");
                      }

            }
	}
	
	@Override
	  public void cyber_showMsg(String title,String message) {  
	ImageView iv = new ImageView(this);  
	iv.setImageResource(R.drawable.ic_cert);
	       new AlertDialog.Builder(this)
	               .setIcon(R.drawable.msgico)
	               .setView(iv) 
	               .setTitle(title)
	               .setMessage(message)             
	               .setPositiveButton("确认", new DialogInterface.OnClickListener() {              
	                   public void onClick(DialogInterface dialog, int which) {
	                   }
	                   
	               })
	               .show();
	   }  
}
