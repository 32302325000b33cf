package com.GardeLin.System32.Compant.Menu;

public interface OnViewChangeListener
{
	void OnViewChange(int ViewIndex);
}
