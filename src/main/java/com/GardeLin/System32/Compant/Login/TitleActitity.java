package com.GardeLin.System32.Compant.Login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class TitleActitity extends Activity
{
	protected LinearLayout m_titleBar;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}
	
}
