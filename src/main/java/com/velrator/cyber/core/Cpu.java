/*
 * Abstract FragmentActivity base that gives subclasses helpers for starting activities, message
 * dialogs, an authorization-key prompt and login dialogs. Its static fields are shared by every
 * subclass instance in the process, so a login flag set through setLoginState in one activity is
 * read back by getLoginState in any other. The launch helpers build an Intent from a class name, a
 * package/class pair, a Class object or an action string and start it at once. Both login dialogs
 * build their form in code, URL-encode the entered user name and password onto
 * QjcxConfig.qjcx_url_login_auto, and pass that URL to CyberCPU.StartActivityForWb. Concrete
 * subclasses must implement getProShut and setProShut.
 */
package com.velrator.cyber.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import com.velrator.config.QjcxConfig;

import cyber.windows.startup.qjcx.MainTabActivity;
import cyber.windows.startup.qjcx.R;

/**
 * 商业框架封装
 */
public abstract class Cpu extends FragmentActivity {

	public static int cyber_qjcx_hostTableIndex = 0;
	public static int cyber_qjcx_hostlogined = 0;
	/**
	 * Static context that getThemeStr hands to QjcxConfig in place of this activity, shared by all
	 * subclass instances.
	 */
	public static Context Cyber_Qjcx_context;
	public static String Cyber_Qjcx_faillureURL = "";

	/**
	 * Process-wide login flag: setLoginState writes it and getLoginState reads it, with no range
	 * check on the value.
	 */
	public static int Log_Show = 0;

	/**
	 * 设置登陆状态
	 * 
	 * @param loginstate
	 */

	public void setLoginState(int loginstate) {
		Log_Show = loginstate;
	}

	/**
	 * 获取登陆状态
	 */

	public int getLoginState() {
		return Log_Show;
	}

	/**
	 * 获取主题样式
	 */

	public String getThemeStr() {
		return QjcxConfig.getValueByKey(Cyber_Qjcx_context, "theme");
	}

	/**
	 * 子activity内部回调主activity的内部项
	 * 
	 * @param home_table_index
	 */

	public void callBackHome(int home_table_index) {
		Intent intent = new Intent();

		intent.setClass(this, MainTabActivity.class);
		// The tab index to return to travels to MainTabActivity as the extra
		// qjcx_home_table_index.
		intent.putExtra("qjcx_home_table_index", home_table_index);
		this.startActivity(intent);
	}

	public static void cyber_StartActivity(Context context, String strClass) {
		Intent intent = new Intent();
		// setClassName(Context, String) takes the package from the given context, so strClass must
		// be the fully qualified name of a class in this app's package.
		intent.setClassName(context, strClass);
		context.startActivity(intent);
	}

	public static void cyber_StartActivityResult(Activity activity, String strClass,int nType) {
		Intent intent = new Intent();
		intent.setClassName(activity, strClass);
		// nType becomes the request code that comes back to that activity's onActivityResult.
		activity.startActivityForResult(intent, nType);
	}
	

	public static void cyber_Activity(Context context, String strPcg,
			String strClass) {
		Intent intent = new Intent();
		// An explicit package and class pair lets this start an activity in another app;
		// startActivity throws ActivityNotFoundException if no such component is installed.
		intent.setComponent(new ComponentName(strPcg, strClass));
		context.startActivity(intent);
	}

	public void cyber_Activity_2(@SuppressWarnings("rawtypes") Class c) {
		Intent intent = new Intent();
		// CLEAR_TOP finishes any activities stacked above an existing instance of c in the task
		// instead of piling a second copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The application context is used only to resolve the package; the activity's own
		// startActivity launches it, so no NEW_TASK flag is needed.
		intent.setClass(Cpu.this.getApplication(), c);
		startActivity(intent);

	}

	/**
	 * 调用其他软件的activity 例如IE等等
	 * 
	 * @param strPcg
	 * @param strClass
	 */
	public void cyber_shellexec(String strPcg, String strClass) {

		Intent intent = new Intent();
		intent.setComponent(new ComponentName(strPcg, strClass));
		startActivity(intent);
	}

	/**
	 * 调用其他软件的系统的intent 例如打电话
	 * 
	 * @param action
	 */
	public void cyber_shellexec_Intent(String action) {
		// An action-only implicit intent with no data URI; for example the action
		// android.intent.action.DIAL opens the dialer with an empty number.
		Intent intent = new Intent(action);
		startActivity(intent);
	}

	/**
	 * dlg1提示
	 * 
	 * @param context
	 * @param title
	 * @param info
	 */
	public static void cyber_showMsg(final Context context, String title,
			String info) {
		// The image is set as the dialog's custom view, so ic_cert appears below the message text.
		final ImageView mainImg = new ImageView(context);
		mainImg.setImageResource(R.drawable.ic_cert);

		new AlertDialog.Builder(context)
				.setIcon(R.drawable.msgico)
				.setView(mainImg)
				.setTitle(title)
				.setMessage(info)
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							// The empty handler is enough because AlertDialog buttons dismiss the
							// dialog on their own.
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	/**
	 * Instance overload that builds the same dialog with this activity as its context.
	 */
	public void cyber_showMsg(String title, String info) {
		final ImageView mainImg = new ImageView(this);
		mainImg.setImageResource(R.drawable.ic_cert);

		new AlertDialog.Builder(this)
				.setIcon(R.drawable.msgico)
				.setView(mainImg)
				.setTitle(title)
				.setMessage(info)
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	public EditText cyber_password;
	public EditText cyber_user;
	/**
	 * Written by the button handlers in Cyber_dlg_ProReg and by the exception paths of the login
	 * dialogs.
	 */
	public boolean cyber_lock_State = false;

	/**
	 * 授权注册提示
	 * 
	 * @param title
	 */
	public boolean Cyber_dlg_ProReg(String title) {
		final EditText PRO_LOCK_KEY = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(PRO_LOCK_KEY);
		builder.setIcon(R.drawable.cx_02);
		builder.setTitle(title);
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The input is upper-cased before it is compared with the fixed key,
							// so letter case in the entry makes no difference.
							if (PRO_LOCK_KEY.getText().toString().toUpperCase()
									.equals("2013")) {
								cyber_lock_State = true;
							} else {
								cyber_lock_State = false;
								cyber_showMsg("授权", "授权失败");

							}
						} catch (Exception e) {
							// Any exception while reading the field counts as a failed
							// authorization.
							cyber_lock_State = false;
						}
					}
				});
		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cyber_lock_State = false;
					}
				});
		// show() returns without waiting for a button press, so the returned flag is the value
		// cyber_lock_State held before this dialog's handlers run.
		builder.show();
		return cyber_lock_State;
	}

	/**
	 * 代码添加一个登录界面
	 * 
	 */
	protected void showDialog_Login() {
		// 获得界面
		LayoutInflater inflater = LayoutInflater.from(this);
		View textEntryView = inflater.inflate(R.layout.dialog_login, null);
		EditText eduser = (EditText) textEntryView.findViewById(R.id.edtuserid);
		EditText edpassword = (EditText) textEntryView.findViewById(R.id.edtpw);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the back key cannot close the dialog; only its two buttons can.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.cx_02);
		builder.setTitle("Title");
		// 为了引入对话框，需要设置对话框的view属性
		builder.setView(textEntryView);
		// 设置
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			// 单击事件
			public void onClick(DialogInterface dialog, int whichButton) {
				setTitle(eduser.getText());
			}
		})
		// 添加一个取消按钮
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					// 点击事件
					public void onClick(DialogInterface dialog, int whichButton) {
						setTitle(edpassword.getText());
					}
				});
		// 显示对话框
		builder.show();

	}

	/**
	 * 框架提供的登录框，方便调用！
	 * 
	 * @param title
	 */
	public boolean Cyber_dlg_Logoin(String title) {

		int my_width = 0;
		/*
		 * 创建dialog
		 */
		LinearLayout cyber_layout_dialog = new LinearLayout(this);
		/*************************************************************************/

		LinearLayout cyber_layout_main = new LinearLayout(this);

		/* title */
		LinearLayout cyber_layout_title = new LinearLayout(this);

		/*
		 * user：用户名区域; password：密码区域
		 */
		LinearLayout cyber_layout_user = new LinearLayout(this);
		LinearLayout cyber_layout_password = new LinearLayout(this);
		TextView l_title = new TextView(this);

		l_title.setText(R.string.login_title);
		cyber_layout_title.setOrientation(LinearLayout.HORIZONTAL);
		cyber_layout_title.setGravity(android.view.Gravity.CENTER);
		cyber_layout_title.addView(l_title);

		EditText et_user;
		TextView l_user;
		EditText et_password;
		TextView l_password;

		/* user */
		et_user = new EditText(this);
		l_user = new TextView(this);
		l_user.setTextColor(getResources().getColor(R.color.color_text_color));
		l_user.setText(R.string.userid);
		et_user.setBackgroundResource(R.drawable.editview_bk_image);
		LinearLayout.LayoutParams params_te = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 100);
		cyber_layout_user.setOrientation(LinearLayout.HORIZONTAL);
		cyber_layout_user.setLayoutParams(params_te);
		// 120 dp becomes 240 px at a density of 2.0; labels and fields share this width so the two
		// rows line up as columns.
		my_width = CyberCPU.convertDIP2PX(this, 120);
		l_user.setWidth(my_width);
		l_user.setTextColor(getResources().getColor(R.color.color_text_color));
		l_user.setGravity(Gravity.RIGHT);
		et_user.setWidth(my_width);
		cyber_layout_user.addView(l_user);
		cyber_layout_user.addView(et_user);

		/* password */
		et_password = new EditText(this);
		et_password.setBackgroundResource(R.drawable.editview_bk_image);

		l_password = new TextView(this);
		l_password.setTextColor(getResources().getColor(R.color.color_text_color));
		l_password.setText(R.string.passwd);

		l_password.setWidth(my_width);
		et_password.setWidth(my_width);
		l_password.setGravity(Gravity.RIGHT);
		// The password variation masks the typed characters.
		et_password.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cyber_layout_password.setOrientation(LinearLayout.HORIZONTAL);
		cyber_layout_password.setLayoutParams(params_te);
		cyber_layout_password.addView(l_password);
		cyber_layout_password.addView(et_password);

		// 构建
		cyber_layout_main.setGravity(Gravity.TOP);
		cyber_layout_main.setOrientation(LinearLayout.VERTICAL);
		cyber_layout_main.addView(cyber_layout_user);

		cyber_layout_main.addView(cyber_layout_password);
		cyber_layout_dialog.setBackgroundResource(R.color.color_dialog_background);
		cyber_layout_dialog.addView(cyber_layout_main);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(cyber_layout_dialog);
		builder.setIcon(R.drawable.cx_02);
		builder.setTitle(title);
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							String str_user = et_user.getText().toString();
							String str_pswd = et_password.getText().toString();
							// Both fields must be non-empty; a field holding only spaces still
							// passes this check.
							if (!str_user.equals("") && !str_pswd.equals("")) {
								// URLEncoder turns a user name such as "a b&c" into "a+b%26c", so
								// characters in the entry cannot break the query string.
								CyberCPU.StartActivityForWb(Cpu.this,
										"com.velrator.app.QjcxWebB",
										(QjcxConfig.qjcx_url_login_auto + "&username="
												+ URLEncoder.encode(str_user, "UTF-8") + "&password="
												+ URLEncoder.encode(str_pswd, "UTF-8")));
							} else {
								Cpu.this.cyber_showMsg("信息不完整",
										"请填写渠道用户名，或密码，然后再提交！");
							}

						} catch (Exception e) {
							// An encoding failure or a launch error only clears the flag; no
							// message is shown.
							cyber_lock_State = false;
						}
					}
				});
		builder.setNegativeButton("注销",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Logging out opens the logout URL in the same web activity without
						// checking the input fields.
						CyberCPU.StartActivityForWb(Cpu.this,
								"com.velrator.app.QjcxWebB",
								QjcxConfig.qjcx_url_logout);
					}
				});
		builder.show();
		// As in Cyber_dlg_ProReg, this returns before any button is pressed.
		return cyber_lock_State;
	}
	
	/*
	 * 主登录框，取消时退出程序
	 */
	public boolean Cyber_dlg_Logoin_MAIN(String title) {

		// Same form and submit path as Cyber_dlg_Logoin; only the button labels and the negative
		// action differ.
		int my_width = 0;
		/*
		 * 创建dialog
		 */
		LinearLayout cyber_layout_dialog = new LinearLayout(this);
		/*************************************************************************/

		LinearLayout cyber_layout_main = new LinearLayout(this);

		/* title */
		LinearLayout cyber_layout_title = new LinearLayout(this);

		/*
		 * user：用户名区域; password：密码区域
		 */
		LinearLayout cyber_layout_user = new LinearLayout(this);
		LinearLayout cyber_layout_password = new LinearLayout(this);
		TextView l_title = new TextView(this);

		l_title.setText(R.string.login_title);
		cyber_layout_title.setOrientation(LinearLayout.HORIZONTAL);
		cyber_layout_title.setGravity(android.view.Gravity.CENTER);
		cyber_layout_title.addView(l_title);

		EditText et_user;
		TextView l_user;
		EditText et_password;
		TextView l_password;

		/* user */
		et_user = new EditText(this);
		l_user = new TextView(this);
		l_user.setTextColor(getResources().getColor(R.color.color_text_color));
		l_user.setText(R.string.userid);
		et_user.setBackgroundResource(R.drawable.editview_bk_image);
		LinearLayout.LayoutParams params_te = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 100);
		cyber_layout_user.setOrientation(LinearLayout.HORIZONTAL);
		cyber_layout_user.setLayoutParams(params_te);
		my_width = CyberCPU.convertDIP2PX(this, 120);
		l_user.setWidth(my_width);
		l_user.setTextColor(getResources().getColor(R.color.color_text_color));
		l_user.setGravity(Gravity.RIGHT);
		et_user.setWidth(my_width);
		cyber_layout_user.addView(l_user);
		cyber_layout_user.addView(et_user);

		/* password */
		et_password = new EditText(this);
		et_password.setBackgroundResource(R.drawable.editview_bk_image);

		l_password = new TextView(this);
		l_password.setTextColor(getResources().getColor(R.color.color_text_color));
		l_password.setText(R.string.passwd);

		l_password.setWidth(my_width);
		et_password.setWidth(my_width);
		l_password.setGravity(Gravity.RIGHT);
		et_password.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		cyber_layout_password.setOrientation(LinearLayout.HORIZONTAL);
		cyber_layout_password.setLayoutParams(params_te);
		cyber_layout_password.addView(l_password);
		cyber_layout_password.addView(et_password);

		// 构建
		cyber_layout_main.setGravity(Gravity.TOP);
		cyber_layout_main.setOrientation(LinearLayout.VERTICAL);
		cyber_layout_main.addView(cyber_layout_user);

		cyber_layout_main.addView(cyber_layout_password);
		cyber_layout_dialog.setBackgroundResource(R.color.color_dialog_background);
		cyber_layout_dialog.addView(cyber_layout_main);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(cyber_layout_dialog);
		builder.setIcon(R.drawable.cx_02);
		builder.setTitle(title);
		builder.setPositiveButton("登录",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							String str_user = et_user.getText().toString();
							String str_pswd = et_password.getText().toString();
							if (!str_user.equals("") && !str_pswd.equals("")) {
								CyberCPU.StartActivityForWb(Cpu.this,
										"com.velrator.app.QjcxWebB",
										(QjcxConfig.qjcx_url_login_auto + "&username="
												+ URLEncoder.encode(str_user, "UTF-8") + "&password="
												+ URLEncoder.encode(str_pswd, "UTF-8")));
							} else {
								Cpu.this.cyber_showMsg("信息不完整",
										"请填写渠道用户名，或密码，然后再提交！");
							}

						} catch (Exception e) {
							cyber_lock_State = false;
						}
					}
				});
		builder.setNegativeButton("退出",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Ends the whole process at once, so no activity lifecycle callbacks run.
						System.exit(0);
					}
				});
		builder.show();
		return cyber_lock_State;
	}

	/**
	 * Each concrete subclass supplies its own storage for this flag.
	 */
	public abstract boolean getProShut();

	public abstract void setProShut(boolean bProShut);

}
