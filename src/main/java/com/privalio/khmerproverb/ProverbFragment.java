/*
 * Fragment that lists the proverbs for one alphabet entry. It reads the "pos" argument set by
 * KhmerProverb.selectItem, looks that entry up in the same alphabet array, and searches
 * ProverbDatabaseHelper with it. The resulting cursor feeds a ProverbCursorAdapter, and a banner
 * ad is loaded into the same view. The helper, cursor and ad view are kept in fields so that the
 * lifecycle methods can pause or release them.
 */
package com.privalio.khmerproverb;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.privalio.khmerproverb.db.ProverbDatabaseHelper;

public class ProverbFragment extends SherlockFragment {
	private AdView adView;
	private ProverbDatabaseHelper dbHelper;
	private Cursor cursor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The arguments bundle from selectItem is required; without it getArguments returns null
		// and this line throws.
		int index = getArguments().getInt("pos");
		String[] alphabet = getResources().getStringArray(R.array.aphabet_array);
		String query = alphabet[index];
		View rootView = inflater.inflate(R.layout.proverb_fragment, container, false);
		
		dbHelper = new ProverbDatabaseHelper(rootView.getContext());
		cursor = dbHelper.searchProverbs(query);
		
		ListView lv_proverb = (ListView) rootView.findViewById(R.id.lv_proverb);
		// With autoRequery set to true, the adapter requeries when the cursor's content changes.
		ProverbCursorAdapter proverbCursorAdapter = new ProverbCursorAdapter (rootView.getContext(), cursor, true);
        lv_proverb.setAdapter(proverbCursorAdapter);
        lv_proverb.setOnItemClickListener(new ProverbItemClickListener(this));
        
        //set AdView
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("7270AFE874445376E4F7D5D114A9FF08")
                .build();
        adView.loadAd(adRequest);
		
		return rootView;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// The ad follows the fragment's lifecycle: it is paused, resumed and destroyed with it.
		// The proverb cursor and its database are closed with it too.
		adView.destroy();
		cursor.close();
		dbHelper.close();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    adView.pause();
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		adView.resume();
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}
	
	@Override
	public void onStop(){
		super.onStop();
	}
	

}
