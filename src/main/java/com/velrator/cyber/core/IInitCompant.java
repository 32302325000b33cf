/*
 * Interface for classes that set up their widgets in steps: inflate a layout, find child views
 * from a parent view, then bind data to them.
 */
package com.velrator.cyber.core;

import android.view.LayoutInflater;
import android.view.View;

public interface IInitCompant {
	public static final String LOG = "示例公司";
	/**
	 * 绑定id和组件的relativeLayout布局关系
	 * 
	 * @param inflater
	 *            由于获取布局layout
	 */
	public abstract void initCompantLayout(LayoutInflater inflater);

	/**
	 * 从组件父视图通过resid得到所有组件句柄
	 * 
	 * @param parentView
	 *            父视图句柄
	 */
	public abstract void initCompantByView(View parentView);

	/**
	 * 将关系数据绑定
	 */
	public abstract void initCompant();
}
