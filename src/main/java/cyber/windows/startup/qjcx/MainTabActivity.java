/*
 * Runs the app's main screen: initView builds a two-tab FragmentTabHost, initViewWX fills a
 * ViewPager with a single theme-selection page, and cyber_themeSelector then may open a theme
 * activity picked from the stored "theme" value. The tab host and title view are kept in static
 * fields so other code can switch to the second tab or set the title, and those static methods
 * work only after onCreate has run. Pressing back exits the whole app through SysApplication, and
 * destroying this activity ends the process. Horizontal flings longer than 80 pixels move a shared
 * tab index forward or back.
 */
package cyber.windows.startup.qjcx;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.GardeLin.System32.Compant.Login.Dialog_Login;
import com.GardeLin.System32.Core.SysApplication;
import com.GardeLin.System32.Device.DeveiceInfo;
import com.GardeLin.System32.Device.ShakeListener;
import com.velrator.app.type.main_function_type;
import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.Cpu;
import com.velrator.cyber.core.CyberCPU;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.fenreno.mycustomtab02.FragmentPage_dgv;
import com.fenreno.mycustomtab02.FragmentPage_function;
import com.fenreno.mycustomtab02.FragmentPage_theme;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends Cpu {
	/**
	 * Holds the function info last passed to setQjcxfunctionShow; it is static so the function tab
	 * can read it back through getQjcxfunctionShow.
	 */
	public static  main_function_type m_tab_info=new main_function_type();
	private static FragmentTabHost mTabHost;
	/**
	 * Tab index 1 is FragmentPage_function, the second tab added in initView; mTabHost is set only
	 * in initView, so this must not be called before onCreate.
	 */
	public static void setQjcxfunctionShow(main_function_type  info){
		m_tab_info=info;
		mTabHost.setCurrentTab(1);
	}
	public static  main_function_type getQjcxfunctionShow(){
		return m_tab_info;
	}
	private static TextView tv_top_title=null;
	/**
	 * tv_top_title is looked up in onCreate, so the title can only be set once this activity has
	 * been created.
	 */
	public  static void setQjcxTitleBarTitle(String title){
		tv_top_title.setText(title);
	}
	public  static void setQjcxTitleBarbgcolor(String title){
		tv_top_title.setText(title);
	}
	private LayoutInflater layoutInflater;
	Dialog_Login localDialogLogin;
	Vibrator mVibrator;
	private String themeStr = "";
	ShakeListener mShakeListener = null;	
	
	List<Fragment> fragmentList = new ArrayList<Fragment>(); // 分页
	List<String> titleList = new ArrayList<String>();
	 
		/**
		 * A back press calls SysApplication exit and is consumed, and the matching release is
		 * consumed too, so back never reaches the default finish handling; every other key goes to
		 * super.
		 */
		@Override public boolean dispatchKeyEvent(KeyEvent event) {
			if(event.getAction() == KeyEvent.ACTION_DOWN) {
				switch(event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					SysApplication.getInstance().exit();
					return true;
				}
			}
			else if(event.getAction() == KeyEvent.ACTION_UP) {
				switch(event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK:
					return true;	            	
				}
			}
	
			return super.dispatchKeyEvent(event);
		}
		
		int i = 0;
		
	
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			return true;
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Ending the process after a normal destroy means static state such as m_tab_info and
			// mTabHost starts fresh on the next launch.
			System.exit(0);
		}
		

			//下一页
		protected void showNext()
		{
			// Moves the shared tab index up by one and shows that tab; showPre below is its
			// mirror.
			cyber_qjcx_hostTableIndex ++;
			mTabHost.setCurrentTab(cyber_qjcx_hostTableIndex);
		}
		//上一页
		protected void showPre()
		{
			cyber_qjcx_hostTableIndex --;
			mTabHost.setCurrentTab(cyber_qjcx_hostTableIndex);
		}
		
		private GestureDetector detector = new GestureDetector(new GestureDetector.SimpleOnGestureListener()
		{
		 public boolean onFling(MotionEvent e1, MotionEvent e2,
		 float velocityX, float velocityY)
		 {
		     cyber_showMsg("示例科技渠道登录", "z");
		// A positive difference means the finger moved right: from x 300 to 420 gives 120, which
		// is over 80, so showNext runs; a move left of more than 80 runs showPre, and shorter
		// flings go to the default handler, which does not consume them.
		if(e2.getRawX() - e1.getRawX() > 80)//e2.getRawX() - e1.getRawX()表示横向滑动距离
		{
		showNext();
		}
		else if(e1.getRawX() - e2.getRawX() > 80){
		showPre();
		} else{
		return super.onFling(e1, e2, velocityX, velocityY);
		}
		
		
		return true;
		}
		
		
		});
		
		/**
		 * Every touch goes to the gesture detector first and then still reaches the activity's
		 * normal handling.
		 */
		public boolean onTouchEvent(MotionEvent event)
		{
		detector.onTouchEvent(event);
		return super.onTouchEvent(event);
		}
		@Override
		public void onResume() {
		super.onResume();
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		

		
		// The title-bar feature must be requested before any content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.main_tab_layout);
		
		Cyber_Qjcx_context=this;
		
		/*把当前的activity实例加入到管理者中 以便于控制activity*/	
		SysApplication.getInstance().addActivity(this);
		
		// This layout replaces the one set above, and the tab host, pager and title views below
		// are all found in it.
		setContentView(R.layout.tabhost_viewpager);
		initView();
		initViewWX();
		
		// Stored globally; deviceLogin appends it to the automatic login URL.
		QjcxConfig.PhoneDeviceID=DeveiceInfo.getDeviceID(this);
								
		tv_top_title=(TextView) findViewById(R.id.tv_top_title);
		
		
		
		//增加查询
		btn_search=(ImageButton) findViewById(R.id.cy_btn_search);
		btn_search.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
		          // Jumps to the function tab, the same tab setQjcxfunctionShow opens.
		          mTabHost.setCurrentTab(1);
		    }  
		});
		
		// Runs last, once all views are ready, because it may start another activity on top of
		// this one.
		cyber_themeSelector();
		
	}
	
	

	private ImageButton btn_search = null;

	
	
	/**
	 * 根据用户选定的主题启动主题页
	 */
	public void cyber_themeSelector()
	{
		// Values that match no branch, including an empty one, start nothing and leave this tab
		// screen showing; Splash stores "jd" when the key is empty, so a first launch opens
		// theme_jdc.
		String themeStr=QjcxConfig.getValueByKey(this, "theme");
		if(themeStr.equals("wx"))
		{
			CyberCPU.StartActivity(this, "com.velrator.Theme.theme_wx");
		}else if(themeStr.equals("jd")){
			CyberCPU.StartActivity(this, "com.velrator.Theme.theme_jdc");
		}else if(themeStr.equals("tabpaper")){
			CyberCPU.StartActivity(this, "com.velrator.Theme.theme_tabpaper");
		}else if(themeStr.equals("ciecleMunu")){
			CyberCPU.StartActivity(this, "com.velrator.Theme.theme_ciecleMunu");
		}else if(themeStr.equals("wx5")){
			CyberCPU.StartActivity(this, "com.velrator.Theme.theme_wx5");
		}else if(themeStr.equals("qq")){
			CyberCPU.StartActivity(this, "com.velrator.Theme.theme_qq51");
		}
	}

	/**
	 * Builds a WeChat webpage message with a fixed URL, a fixed title, the given text as its
	 * description and the launcher icon as thumbnail, then sends it through an IWXAPI created for
	 * mcontext; any exception is shown in a dialog instead of being thrown.
	 */
	public void sendReq(Context mcontext,String content_wx) {
		final String APP_ID = "YOUR_WX_APP_ID";
		try{
			String url="http://www.app.example/apk/client.php";
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl =url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title ="示例科技";
			msg.description = content_wx;
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			msg.thumbData = Util.bmpToByteArray(thumb, true);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the request's transaction id.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			// 通过WXAPIFactory工厂，获取IWXAPI的实例
			IWXAPI api = WXAPIFactory.createWXAPI(mcontext, APP_ID,true);
			// 发送分享请求
			api.sendReq(req);
		}catch(Exception e){
			cyber_showMsg("分享错误", e.getMessage());
		}
		
		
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
	 * 自动登陆
	 * 尝试无密码登陆
	 */
	public int deviceLogin(){
		// Opens the web login activity with this device's ID appended to the device-login URL.
		CyberCPU.StartActivityForWb(this, "com.velrator.app.QjcxWebB",QjcxConfig.qjcx_url_login_deviceauto+QjcxConfig.PhoneDeviceID);
		Thread thread = new Thread() {
			@Override
			public void run() {
				while (cyber_qjcx_hostlogined==0) {
					try {
						Thread.sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return;
			}
		};
		// Returns whatever cyber_qjcx_hostlogined holds at this moment, without waiting for the
		// login page.
		return cyber_qjcx_hostlogined;
	}

	
	   
		/**
		 * 加载主题选择分页
		 */
		private void initViewWX(){
			ViewPager vp=(ViewPager) findViewById(R.id.viewPager);
			PagerTabStrip pagerTitleStrip = (PagerTabStrip)findViewById(R.id.pagertab);
			// 设置分页指示器的颜色  
			pagerTitleStrip.setTabIndicatorColor(Color.GREEN);  
			// Only one fragment and one title are added, so the pager holds a single
			// theme-selection page.
			fragmentList.add(new FragmentPage_theme());
			titleList.add("主题选择");
			myPagerAdapter mAdapter=new myPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
			vp.setAdapter(mAdapter);
			
			
		}
		/**
		 * Keeps references to the lists it is given, so its count and titles follow whatever those
		 * lists contain.
		 */
		class myPagerAdapter extends FragmentPagerAdapter{
			private List<String> titleList;
			private List<Fragment> fragmentList;
			public myPagerAdapter(FragmentManager fragmentManager,
					List<Fragment> fragmentList,List<String> titleList){
				super(fragmentManager);
				this.fragmentList=fragmentList;
				this.titleList=titleList;
			}
			@Override
			public Fragment getItem(int position) {
				
				// A null or empty list gives null, but getCount is then 0, so the pager never asks
				// for an item.
				return fragmentList!=null&&fragmentList.size()!=0?fragmentList.get(position): null;
			}
			@Override
			public CharSequence getPageTitle(int position) {
				
				// A position with no matching title gets an empty string.
				return titleList.size()>position?titleList.get(position):"";
			}
			@Override
			public int getCount() {
				return fragmentList==null?0:fragmentList.size();
			}	
		}
		/**
		 * 初始化标签页
		 */
		private void initView(){
			layoutInflater = LayoutInflater.from(this);
			mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
			mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
			// The two arrays are parallel: position i pairs a fragment class with its label, which
			// also becomes the tab tag; index 0 is home and index 1 is the function tab.
			Class<?>[] fragmentArray = { FragmentPage_dgv.class, FragmentPage_function.class };
			int[] textArray = { R.string.menu_home, R.string.menu_qdsw };
			for (int i = 0; i < fragmentArray.length; i++) {
				String text = getString(textArray[i]);
				mTabHost.addTab(mTabHost.newTabSpec(text).setIndicator(text), fragmentArray[i], null);
			}
			// callBackHome 指定的标签页
			mTabHost.setCurrentTab(getIntent().getIntExtra("qjcx_home_table_index", 0));
		}
		
		public void startApp(Class<?> cls) {
			Intent intent = new Intent(this, cls);
			startActivity(intent);
		}

		/**
		 * Adds an account of the type named in resources with the given name and password and
		 * empty user data; when addAccountExplicitly returns false, nothing more is done.
		 */
		public void addAccount(Context context,String uName,String uPwd){
			Account account = new Account(uName,context.getString(R.string.ACCOUNT_TYPE));
			Bundle userdata = new Bundle();
			AccountManager am = AccountManager.get(context);
			if(am.addAccountExplicitly(account, uPwd, userdata)){
				Bundle result = new Bundle();
				result.putString(AccountManager.KEY_ACCOUNT_NAME, uName);
				result.putString(AccountManager.KEY_ACCOUNT_TYPE, context.getString(R.string.ACCOUNT_TYPE));
			}	
		}
		
}
