/*
 * Main screen: builds a navigation drawer whose rows are the entries of the alphabet string array,
 * and puts a ProverbFragment for the chosen entry into content_frame. The action bar title is
 * replaced by a custom KhmerTextView, and the current title is kept in a field that DrawerToggle
 * reads when the drawer closes. onCreate must run first, because it sets the drawer views,
 * titleView and drawerToggle that the other methods dereference. The options menu opens an about
 * dialog, toggles the drawer from the home button, and sends any other item to a web page.
 */
package com.privalio.khmerproverb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.privalio.khmerproverb.db.ProverbDatabaseHelper;

import java.util.ArrayList;

public class KhmerProverb extends SherlockFragmentActivity
{
    /**
     * Row i of the drawer and selectItem(i) both index into this array, so positions must stay
     * within its length.
     */
    private String[] alphabet;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    ArrayList drawerItems;
    ProverbDatabaseHelper database;
    KhmerTextView titleView;
    Activity activity;
    /**
     * Last title passed to setTitle; DrawerToggle shows it again each time the drawer closes.
     */
    CharSequence title;
    
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The toggle is told about configuration changes too, so its indicator matches the new
        // configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khmer_proverb);

        // When the activity is restored from saved state, selectItem is skipped below, so this
        // activity title stays the title shown on drawer close until an entry is picked.
        title = getTitle();
        activity = this;
        
        //custom action bar title
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // The built-in title is hidden and the inflated title_bar view is shown instead; titleView
        // is what setTitle and DrawerToggle write to.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View titleBar = inflator.inflate(R.layout.title_bar, null);
        getSupportActionBar().setCustomView(titleBar);
        titleView = (KhmerTextView) titleBar.findViewById(R.id.txt_title);
        
        //array resources
        alphabet = getResources().getStringArray(R.array.aphabet_array);


        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        //drawer items
        drawerItems = new ArrayList<DrawerItem>();
        // One DrawerItem per alphabet entry in array order, so a row's position equals its
        // alphabet index.
        for (int i = 0; i < alphabet.length; i++) {
            DrawerItem di = new DrawerItem(alphabet[i]);
            drawerItems.add(di);
        }
        

        //database
        database = new ProverbDatabaseHelper(this);
        // The database is prepared here in the activity, before any ProverbFragment opens its own
        // helper to search it.
        database.createDatabaseIfNeeded();
        
        //drawer adapter
        DrawerAdapter adapter = new DrawerAdapter(getApplicationContext(), drawerItems);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        
        //drawer
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // this is passed twice: once as the KhmerProverb whose title and menu the toggle updates,
        // and once as the activity the toggle is bound to.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);

        // The first launch shows entry 0; after a recreate the fragment manager restores the
        // earlier fragment, so no new one is added.
        if (savedInstanceState == null) {
            selectItem(0);
        }
    }

    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
    {
        getSupportMenuInflater().inflate(R.menu.khmer_proverb, menu);
        return true;
    }

    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
    {
        // Although default is written first, the switch still matches home and about by their ids;
        // only other ids reach the default branch.
        switch(item.getItemId())
        {
        default: 
            // Any other menu item opens this web page through an ACTION_VIEW intent.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sok+Dara");  
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
            startActivity(intent); 
            break; 
        
        case android.R.id.home:
            // The home button opens the drawer when it is closed and closes it when it is open.
            if (drawerLayout.isDrawerOpen(drawerList))
                drawerLayout.closeDrawer(drawerList);
            else
                drawerLayout.openDrawer(drawerList);
            break;
            
        case R.id.about:
            // A new about dialog is built on each selection, and its close button gets a
            // DismissClickListener tied to this dialog instance.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.about_dialog_box);
            
            KhmerTextView titleDialog = (KhmerTextView) dialog.findViewById(R.id.txt_title_dialog);
            titleDialog.setTextWithFont("\u1797\u17b6\u179f\u17b7\u178f\u1781\u17d2\u1798\u17c2\u179a \u1780\u17c6\u178e\u17c2\u1791\u17b8\u17e2", "Kh-Muol-Pali.ttf");
            
            KhmerTextView about = (KhmerTextView) dialog.findViewById(R.id.txt_about);
            about.setTextWithFont("\u1797\u17b6\u179f\u17b7\u178f\u1781\u17d2\u1798\u17c2\u179a \u1780\u17c6\u178e\u17c2\u1791\u17b8\u17e2 \n \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u178a\u1780\u179f\u17d2\u179a\u1784\u17cb\u1785\u17c1\u1789\u1796\u17b8 \n \u179f\u17c0\u179c\u1797\u17c5\u1794\u17d2\u179a\u1798\u17bc\u179b\u1797\u17b6\u179f\u17b7\u178f\u1781\u17d2\u1798\u17c2\u179a \n \u178a\u17c2\u179b\u1795\u17d2\u179f\u17b6\u1799\u1785\u17c1\u1789\u1796\u17b8 \u179f\u1798\u17b6\u1782\u1798\u1793\u17cd \n \u179f\u1798\u17d2\u178f\u17c1\u1785 \u1787\u17bd\u1793 \u178e\u17b6\u178f\u17d4 \n\n \u17a2\u17d2\u1793\u1780\u17a2\u1797\u17b7\u179c\u178c\u17d2\u178d\u1793\u17cd\u1780\u1798\u17d2\u1798\u179c\u17b7\u1792\u17b8 \u179f\u17bb\u1781 \u178a\u17b6\u179a\u17b6 \n https://social.example/sokdara", "Romnea-Italic.ttf");
            
            Button dismiss = (Button) dialog.findViewById(R.id.btn_close_dialog);
            dismiss.setOnClickListener(new DismissClickListener(this, dialog));
            
            dialog.show();

        }
        // Every branch breaks out of the switch to this line, so the result is always whatever the
        // superclass returns.
        return super.onOptionsItemSelected(item);
    }

    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // After the activity's state is restored, the toggle's indicator is synced with whether
        // the drawer is open.
        drawerToggle.syncState();
    }

    public boolean onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu)
    {
        boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
        // The about item is hidden while the drawer is open; DrawerToggle invalidates the menu on
        // each open and close, so this runs again each time.
        menu.findItem(R.id.about).setVisible(!drawerOpen);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows the proverbs for alphabet[position]. The position is passed as the "pos" argument,
     * which ProverbFragment reads back to choose its query. The row is then checked, the title is
     * set and the drawer is closed; for example, position 2 gives pos=2 and the title alphabet[2].
     * A position outside the array throws at setTitle after the fragment transaction has already
     * been committed.
     */
    void selectItem(int position)
    {
        ProverbFragment fragment = new ProverbFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment was in content_frame, so only one proverb list is
        // shown at a time.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        
        drawerList.setItemChecked(position, true);
        setTitle(alphabet[position]);
        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * Overrides the activity's setTitle so the text goes to the custom title view in Kh-Muol-Pali
     * and is remembered for DrawerToggle; a null title throws at toString.
     */
    public void setTitle(CharSequence title)
    {
        this.title = title;
        titleView.setTextWithFont(title.toString(), "Kh-Muol-Pali.ttf");
    }



}
