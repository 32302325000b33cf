/*
 * Supplies the cells of a grid view, each showing one GridInfo's icon and name. setList replaces
 * the backing list with the caller's own list, and getCount, getItem and getView all read from
 * that list. getView inflates dgv_item_view only when there is no recycled view, then refills the
 * image and text of the view it returns.
 */
package com.GardeLin.System32.Compant.Dgv;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cyber.windows.startup.qjcx.R;

/**
 * 九宫格适配器，每格显示图标和名称
 */
public class GridAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 until setList is called.
	 */
	private List<GridInfo> list = new ArrayList<GridInfo>();
	private LayoutInflater mInflater;

	public GridAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	public void setList(List<GridInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are, so both child views are always overwritten below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dgv_item_view, parent, false);
		}
		GridInfo info = list.get(position);
		((ImageView) convertView.findViewById(R.id.itemImage)).setImageResource(info.getIcon());
		((TextView) convertView.findViewById(R.id.itemText)).setText(info.getName());
		return convertView;
	}
}
