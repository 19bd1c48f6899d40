/*
 * Drawer open and close hooks that swap the custom action bar title: closing restores the
 * activity's stored title, opening shows the list string, and both rebuild the options menu.
 */
package com.privalio.khmerproverb;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle
{
    final KhmerProverb proverb;
    
    DrawerToggle(KhmerProverb khmerproverb, Activity activity, DrawerLayout drawerlayout, int drawerImageRes, int openDescRes, int closeDescRes)
    {
        super(activity, drawerlayout, drawerImageRes, openDescRes, closeDescRes);
        proverb = khmerproverb;
    }


    public void onDrawerClosed(View view)
    {
        proverb.titleView.setTextWithFont(proverb.title.toString(), "Kh-Muol-Pali.ttf");
        // Invalidating makes the activity run onPrepareOptionsMenu again, which hides the about
        // item while the drawer is open.
        proverb.invalidateOptionsMenu();
    }


    public void onDrawerOpened(View view)
    {
        proverb.titleView.setTextWithFont(proverb.getString(R.string.list), "Kh-Muol-Pali.ttf");
        proverb.invalidateOptionsMenu();
    }
}
