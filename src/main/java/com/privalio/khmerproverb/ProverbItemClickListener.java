/*
 * Handles a tap on a proverb row by finding that row's text view through the clicked view, not the
 * position, and putting it into the selected state.
 */
package com.privalio.khmerproverb;

import android.view.View;
import android.widget.AdapterView;

class ProverbItemClickListener
    implements AdapterView.OnItemClickListener
{
    final ProverbFragment fragment;
    ProverbItemClickListener(ProverbFragment proverbfragment)
    {
        fragment = proverbfragment;
    }
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		KhmerTextView txt_proverb = (KhmerTextView) view.findViewById(R.id.txt_proverb);
		txt_proverb.setSelected(true);
	}
}
