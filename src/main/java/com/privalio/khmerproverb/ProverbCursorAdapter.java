/*
 * Cursor adapter that shows the "proverb" column of each row in a proverb_item view, using the
 * Romnea font when the detector finds Khmer text.
 */
package com.privalio.khmerproverb;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

public class ProverbCursorAdapter extends CursorAdapter{
	public ProverbCursorAdapter(Context context, Cursor cursor, boolean autoRequery)
	{
		super(context, cursor, autoRequery);
	}
	
	
	public void bindView(View view, Context context, Cursor cursor)
	{
		KhmerTextView txt_proverb = (KhmerTextView) view.findViewById(R.id.txt_proverb);
		// getColumnIndex returns -1 when the cursor has no "proverb" column, and getString then
		// fails.
		String proverb = cursor.getString(cursor.getColumnIndex("proverb"));
		txt_proverb.setTextWithFont(proverb, "Romnea.ttf");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false, so the parent's layout params are applied but the list itself
		// adds the row.
		return layoutInflater.inflate(R.layout.proverb_item, parent, false);
	}

}
