package com.GardeLin.System32.Compant.Login;

import com.velrator.cyber.core.Cpu;

public class login_main extends Cpu implements Dialog_Login.OnUserLoginListener
{

	@Override
	public boolean checkUserLogin(String user, String pw) 
	{
		cyber_showMsg("暂未开放，敬请期待！", user+pw);
		return true;
	}
	@Override
	public void setProShut(boolean b) 
	{
		
	}
	@Override
	public boolean getProShut() 
	{
		return false;
	}

}
