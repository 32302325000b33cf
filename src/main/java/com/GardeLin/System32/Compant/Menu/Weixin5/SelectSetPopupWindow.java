/*
 * Builds the settings popup from wx_setxml and sends clicks on all seven listed buttons to the one
 * listener the caller supplies, which tells them apart by view id. The popup is as wide as its
 * content measured without limits and as tall as its content. It is focusable and closes on taps
 * outside it.
 */
package com.GardeLin.System32.Compant.Menu.Weixin5;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cyber.windows.startup.qjcx.R;

/**
 * 设置菜单弹出窗口，点击窗口外关闭
 */
public class SelectSetPopupWindow extends PopupWindow {
	/**
	 * Every id here must exist in wx_setxml, or findViewById returns null and setting the listener
	 * throws.
	 */
	private static final int[] ITEMS = { R.id.btn_cxwx, R.id.btn_aboutqjcx,
			R.id.btn_view, R.id.btn_update, R.id.btn_about, R.id.btn_sharewx,
			R.id.btn_exit };

	public SelectSetPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		View mMenuView = LayoutInflater.from(context).inflate(R.layout.wx_setxml, null);
		for (int id : ITEMS) {
			mMenuView.findViewById(id).setOnClickListener(itemsOnClick);
		}
		setContentView(mMenuView);
		// 宽度取内容宽度，以便右对齐
		mMenuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		setWidth(mMenuView.getMeasuredWidth());
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A background is set together with outside-touchable so that a tap outside the popup
		// dismisses it.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
