/*
 * Holds app-wide settings as static fields: display text, the offline error HTML used by the web
 * screen, server URLs with local-asset fallbacks, login state codes and the home image size. The
 * static methods store and read string settings in a SQLite database opened through DBOpneHelper.
 * They use two tables: qjcxconfig with key, value and bz columns, and qjcxmenu with key, value and
 * url columns. Setters insert a new row on each call, updaters rewrite every row with the key, and
 * getters return a column of the first matching row or an empty string. Every method builds a new
 * helper from the Context it is given.
 */
package com.velrator.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.GardeLin.System32.Compant.DataBae.DBOpneHelper;

public class QjcxConfig {
	 /**
	  * Overwritten by every database method with a new helper for the caller's Context; no method
	  * reuses an earlier value.
	  */
	 private static DBOpneHelper dbOpenHelper;
	/**
	 * 微信 APP_ID
	 */
	public static final String weixin_appId = "YOUR_WEIXIN_APP_ID";
	public static String App_Name = "示例电脑有限公司";
	/**
	 * Shown by the web screen's error handler, which appends retry and close links to it; the
	 * image is loaded from the app's assets folder.
	 */
	public static String App_WEB_Eror = "<center>示例在线</center>"
			+ "<img src='file:///android_asset/qjcx/cx_logo.png'>"
			+ "<HR><CENTER>让网络飞一会。<br>无法连接网络，请联网后，刷新或使用其他离线功能.</CENTER>";
	    public static String App_WEB_ErorUrl=
	    "file:///android_asset/qjcx/webview_error.html";
		//通信录
		public static String  qjcx_url_txl = "http://app.vendor.example/index.php?g=Qudao&m=Worker";
		//渠道商务
		public static String  qjcx_url_qdsw = "http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=qjcx_price_class&good_class_pid=1";
		//首页
		public static String  qjcx_url_home = "http://m.vendor.example/"; 
		//资讯
		public static String  qjcx_url_news = "http://app.vendor.example/index.php?g=Qudao&m=Qjcxnews&a=qjcx_news_class&news_class_pid=1";
		//站长推荐
		public static String  qjcx_url_tuijian_home = "http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=tuijian&mb=162";
		
	    //项目风格
	  	public static String  qjcx_url_theme = "file:///android_asset/qjcx/errorweb/theme.htm";
		 
		 //退出登录状态
		 public static String  qjcx_url_logout =  "http://app.vendor.example/index.php?g=Qudao&m=Users&a=clearlog";
		 //自动登录
		 public static String  qjcx_url_login_auto = 
				 "http://app.vendor.example/index.php?g=Qudao&m=Users&a=checklogin";
		 //设备自动登录
		 public static String  qjcx_url_login_deviceauto =
				 "http://app.vendor.example/index.php?g=Qudao&m=Users&a=DeviceLogin&PhoneDeviceID=";
		 
		 //隐藏登录
		 public static String  qjcx_url_login_deviceauto_HIDE =
				 "http://app.vendor.example/index.php?g=Qudao&m=Users&a=DeviceLogin_hide&PhoneDeviceID=";
		 
		 //失败登录
		 public static String  qjcx_url_sessionFailure="http://app.vendor.example/index.php?g=Qudao&m=Qjcxprice&a=login";
		//没有联网 首页
		 public static String  qjcx_url_Failure_HOME = "file:///android_asset/qjcx/errorweb/home.htm";
		 //渠道商务
		 public static String  qjcx_url_Failure_QDSW = "file:///android_asset/qjcx/errorweb/qdsw.htm";
		//通信录
		 public static String  qjcx_url_Failure_TXL = "file:///android_asset/qjcx/errorweb/txl.htm";
		 //资讯
		 public static String  qjcx_url_Failure_NEWS = "file:///android_asset/qjcx/errorweb/news.htm";
		 //资讯
		 public static String  qjcx_url_Failure_NEWStj = "file:///android_asset/qjcx/errorweb/newtj.htm";

		 //推荐
		 public static String  qjcx_url_Failure_tuijian = "file:///android_asset/qjcx/errorweb/tuijian.htm";
		 
		 
		 //全站搜素
		 public static String  qjcx_url_search  = "file:///android_asset/qjcx/search.html";
		 
		 //全站搜素
		 public static String  qjcx_url_Failure_search = "file:///android_asset/qjcx/errorweb/search.htm";
			//手机管理系统控制码，用于区分手机设备
			public static String  PhoneDeviceID = "";
			//登录管理，1为登录成功，2为登录失败，3为自动登录
		 	public static  int Login_state_ok = 1;
		 	/**
		 	 * QjcxWebB writes these codes into its login state when a link matches the success
		 	 * page, the failure page or the device ID.
		 	 */
		 	public static  int Login_state_fail = 2;
		 	public static int Login_state_auto = 3;
		 	//广告图片的宽高，单位为像素
		 	public static int Home_pic_width = 240;
		 	public static int Home_pic_height = 193;
		    // 是否在首页显示title bar
		 	public static boolean home_showTitlebar = false;
		 	/**
		 	 * Has an empty body, and none of the methods below call it.
		 	 */
		 	public static  void initdb(){}
		 	
		 	
		 	//保存titlebar的开始和结束颜色
		 	public static void setTitleBarColor(Context c,int s ,int e) {
	         // Stores each colour value as its decimal string.
	         setKeyValue(c,"titlebarcolors", String.valueOf(s), "开始颜色");
		 	 // Colours are stored as decimal text, so 0xFFFF0000 becomes "-65536"; read one back
		 	 // with getValueByKey and then Integer.parseInt.
		 	 setKeyValue(c,"titlebarcolore", String.valueOf(e), "结束颜色");
		 	}
		 	
		 	//设置主菜单数据
		 	public static void  setMenuKeyValue(Context c ,String key, String Value,String URL) {
		 		 // Each call inserts a new row even when the key already exists; use
		 		 // updateMenuValueByKey to change an existing entry.
		 		 dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		 		ContentValues values = new ContentValues();
		 		values.put("key", key);
		 		values.put("value", Value);
		 		values.put("url", URL);
		 		db.insert("qjcxmenu", null, values);
		 	}
		 	
		 	
		 	
		 	/**
		 	 * Works like setMenuKeyValue, but the third column is the remark bz instead of a URL.
		 	 * Duplicate keys also add rows, and getValueByKey then returns whichever matching row
		 	 * the query yields first.
		 	 */
		 	public static void  setKeyValue(Context c ,String key, String Value,String beizhu) {
		 		 dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		 		ContentValues values = new ContentValues();
		 		values.put("key", key);
		 		values.put("value", Value);
		 		values.put("bz", beizhu);
		 		db.insert("qjcxconfig", null, values);
		 	}
		 	
		 	
		 	/**
		 	 * 根据主键返回数据库内容
		 	 */
		 	public static String getValueByKey(Context c , String Key) {
		 		 dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		 		// 查询数据
		 		Cursor cursor=db.query("qjcxconfig", null,  "key=?", new String[] {Key}, null, null,null);
		 		// This value is returned unchanged when no row has the key, so callers get ""
		 		// rather than null for a missing setting.
		 		String rKey="";
		 		if(cursor!=null && cursor.moveToFirst()){
		 			 rKey=cursor.getString(cursor.getColumnIndex("value"));
		 		}
		 		// The cursor is closed before its database, so no open cursor outlives the
		 		// connection.
		 		cursor.close();
		 		db.close();
		 		return rKey;
		 	}
		 	
		 	
		 	  /**
		 	 * 根据主键返回数据库菜单的内容
		 	 */
		 	public static String getMenuNameValueByKey(Context c , String Key) {
		 		 // Performs the same lookup as getValueByKey, but on the menu table, and returns
		 		 // the value column.
		 		 dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		 		// 查询数据
		 		Cursor cursor=db.query("qjcxmenu", null,  "key=?", new String[] {Key}, null, null,null);
		 		String rKey="";
		 		if(cursor!=null && cursor.moveToFirst()){
		 			 rKey=cursor.getString(cursor.getColumnIndex("value"));
		 		}
		 		cursor.close();
		 		db.close();
		 		return rKey;
		 	}
		 	 /**
		 	 * 根据主键返回数据库菜单的URL
		 	 */
		 	public static String getMenuURLValueByKey(Context c , String Key) {
		 		 // Reads the url column of the first menu row with the key, or returns "" if no
		 		 // row matches.
		 		 dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
		 		// 查询数据
		 		Cursor cursor=db.query("qjcxmenu", null,  "key=?", new String[] {Key}, null, null,null);
		 		String rKey="";
		 		if(cursor!=null && cursor.moveToFirst()){
		 			 rKey=cursor.getString(cursor.getColumnIndex("url"));
		 		}
		 		cursor.close();
		 		db.close();
		 		return rKey;
		 	}
		 	
		 	/**
		 	 * 更新数据库项
		 	 */
		 	public static void updateValueByKey(Context c, String Key, String Value) {
		 		dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		 		ContentValues values = new ContentValues();
		 		values.put("value", Value);
		 		// Changes every row whose key matches. If no row matches, nothing is written, so a
		 		// key must first be added with setKeyValue.
		 		db.update("qjcxconfig", values, "key=?", new String[]{Key});
		 	}
		 	/**
		 	 * 更新主菜单项
		 	 */
		 	public static void updateMenuValueByKey(Context c, String Key, String Value,String url) {
		 		dbOpenHelper= new DBOpneHelper(c);
		 		SQLiteDatabase db=dbOpenHelper.getWritableDatabase();
		 		ContentValues values = new ContentValues();
		 		values.put("value", Value);
		 		values.put("url", url);
		 		// Replaces both value and url in every matching menu row; a key that is absent
		 		// stays absent.
		 		db.update("qjcxmenu", values, "key=?", new String[]{Key});
		 	}
		
}
