package com.GardeLin.System32.Compant.Login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrator.config.QjcxConfig;
import com.velrator.cyber.core.CyberCPU;

import cyber.windows.startup.qjcx.R;

public class Dialog_Login extends Dialog
{
    
    EditText m_userid;
    EditText m_edtpw;
    Button   m_btnOK;
    Button   m_btnCancel;
    TextView login_tip;
    private OnUserLoginListener mListener;
    private Context main_instance=null;
    ProgressDialog  m_waitdlg=null;
    public Dialog_Login(Context context,OnUserLoginListener listener) 
    {
        super(context);
        main_instance=context;
        mListener = listener;
		//这句代码必须写在setContentView前面
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
    }
    public Dialog_Login(Context context) 
    {
        super(context);
        main_instance=context;
    }
    public void setLogoutInfo(String u)
    {

    }
    protected void initControl() 
    {
    	setContentView(R.layout.dialog_login);
    	m_userid=(EditText)findViewById(R.id.edtuserid);
    	m_edtpw=(EditText)findViewById(R.id.edtpw);
    	m_btnOK=(Button)findViewById(R.id.btnok);
    	m_btnCancel=(Button)findViewById(R.id.btncancel);
    	login_tip=(TextView)findViewById(R.id.login_tip);
        m_btnOK.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(View v) 
            {
                onLogin();
            }
        }); 
        
        m_btnCancel.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(View v) 
            {
            	System.exit(0);
            }
        });
    }
    
    protected void onCancel() 
    {
    }

    protected void onLogin() 
    {
    	logininfo linfo=new logininfo();
    	linfo.strPw=m_edtpw.getText().toString();
    	linfo.strUser=m_userid.getText().toString();
    	if(linfo.strPw.equals("")||linfo.strUser.equals(""))
    	{
    		login_tip.setText("请填写渠道用户名，或密码!");
    		return;
    	}
    	// encode the credentials so characters like '&' or '#' cannot alter the query
    	String user=linfo.strUser;
    	String pw=linfo.strPw;
    	try
    	{
    		user=URLEncoder.encode(user,"UTF-8");
    		pw=URLEncoder.encode(pw,"UTF-8");
    	}
    	catch(UnsupportedEncodingException e)
    	{
    	}
    	String url=QjcxConfig.qjcx_url_login_auto+"&username="+user+"&password="+pw+"&PhoneDeviceID="+QjcxConfig.PhoneDeviceID;
    	CyberCPU.StartActivityForWb(main_instance, "com.velrator.app.QjcxWebB", url);
    	this.hide();
    }
    
    class logininfo
    {
    	String strUser;
    	String strPw;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.dialog_login);
		initControl();
		
		
	}
	
    public interface OnUserLoginListener
    {
        boolean checkUserLogin(String user, String pw);
    }
}
