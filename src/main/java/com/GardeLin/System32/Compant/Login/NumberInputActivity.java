package com.GardeLin.System32.Compant.Login;

import android.widget.PopupWindow;

public class NumberInputActivity extends TitleActitity 
{
	protected PopupWindow mquickWnd=null;
	@Override
	protected void onPause()
	{
		if(mquickWnd!=null)
		{
			mquickWnd.dismiss();
		}
		super.onPause();
	}
}
