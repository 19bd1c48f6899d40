/*
 * Turns a list of DrawerItem objects into navigation drawer rows, inflating drawer_item views and
 * showing each title in a KhmerTextView with the Kh-Muol-Pali font.
 */
package com.privalio.khmerproverb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public DrawerAdapter(Context context, ArrayList items){
		this.context = context;
		this.items = items;
	}
	
	public int getCount(){
		return items.size();
	}
	
	public Object getItem(int pos){
		return items.get(pos);
	}
	
	public long getItemId(int pos){
		// The row id is simply the position, so an id names a slot in the list rather than a
		// particular item.
		return pos;
	}
	
	
	
	public View getView(int pos, View convertView, ViewGroup parent){
		// Recycled rows are reused without re-inflating, and every row, new or reused, gets its
		// title rewritten below.
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_item, null);
		}
		// Items are cast to DrawerItem, so the list must hold only DrawerItem objects or this
		// throws ClassCastException.
		DrawerItem drawerItem = (DrawerItem) items.get(pos);
		
		KhmerTextView txt_title = (KhmerTextView) convertView.findViewById(R.id.txt_drawer_item);
		txt_title.setTextWithFont(drawerItem.getTitle(), "Kh-Muol-Pali.ttf");
		
		return convertView;
	}

}
