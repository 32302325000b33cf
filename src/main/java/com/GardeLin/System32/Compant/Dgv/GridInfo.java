/*
 * Holds one cell's name and the drawable resource id that GridAdapter passes to setImageResource.
 */
package com.GardeLin.System32.Compant.Dgv;

/**
 * 九宫格的一项：名称和图标
 */
public class GridInfo {
	private String name;
	private int icon;

	public GridInfo(String name, int icon) {
		this.name = name;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public int getIcon() {
		return icon;
	}
}
