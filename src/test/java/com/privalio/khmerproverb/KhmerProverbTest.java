/*
 * Drives the proverb activity through Robolectric to check the title, the letter drawer, the
 * proverb list, the ad's lifecycle, the options menu and survival across rotation and recreation.
 * Every test starts from start(), which builds the activity, drains the main looper and reads the
 * alphabet array that both the drawer rows and the title use. Drawer checks must call
 * settleDrawer() before drawerOpen(), and menu checks rebuild the menu through aboutShown()
 * instead of reading a cached one. The static font() helper is also used by KhmerTextViewTest.
 */
package com.privalio.khmerproverb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KhmerProverbTest {
    /**
     * Kept so tests can pause, resume, change configuration and recreate the activity; after
     * recreate the activity field must be read again from it.
     */
    ActivityController<KhmerProverb> controller;
    KhmerProverb activity;
    String[] alphabet;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(KhmerProverb.class).setup();
        activity = controller.get();
        // Runs work posted during setup before any test reads views.
        idle();
        alphabet = activity.getResources().getStringArray(R.array.aphabet_array);
    }

    static void idle() {
        // Runs only tasks already due; it does not move the clock, which is why settleDrawer uses
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DrawerLayout ends its slide only in computeScroll, which nothing draws here. */
    void settleDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Forty steps of 20 ms move the clock 800 ms, each followed by computeScroll so the slide
        // advances; with too few steps the drawer is left mid-slide and drawerOpen() reads the
        // wrong state.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
    }

    boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(activity.findViewById(R.id.left_drawer));
    }

    ListView proverbList() {
        return (ListView) activity.findViewById(R.id.lv_proverb);
    }

    /** The options menu as the window builds it anew after invalidateOptionsMenu. */
    boolean aboutShown() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // The about item's visibility is read only after the prepare step, so whatever the
        // activity changes there is counted.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu.findItem(R.id.about).isVisible();
    }

    static String font(TextView view) {
        // The shadow's font description holds the asset file name the typeface was loaded from,
        // which is what the tests compare.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void startShowsFirstLetterDrawerAndItsProverbs() {
        assertEquals(alphabet[0], activity.titleView.getText().toString());
        assertEquals("Kh-Muol-Pali.ttf", font(activity.titleView));
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        assertEquals(alphabet.length, drawer.getAdapter().getCount());
        assertEquals(0, drawer.getCheckedItemPosition());
        // The first letter has four proverbs in the bundled database, the same count
        // ProverbDatabaseHelperTest expects.
        assertEquals(4, proverbList().getAdapter().getCount());
    }

    @Test
    public void choosingALetterShowsItsProverbsAndClosesTheDrawer() {
        // Opens the drawer as a user would before picking a row from it.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // Position 1 with id 1 picks the second letter.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        settleDrawer();

        assertEquals(alphabet[1], activity.titleView.getText().toString());
        assertEquals(1, drawer.getCheckedItemPosition());
        assertFalse(drawerOpen());
        ListView proverbs = proverbList();
        assertEquals(4, proverbs.getAdapter().getCount());
        TextView row = (TextView) proverbs.getChildAt(0);
        assertTrue(row.getText().toString().startsWith(alphabet[1]));
        // Proverb rows use Romnea while the title uses Kh-Muol-Pali.
        assertEquals("Romnea.ttf", font(row));
    }

    @Test
    public void proverbListFollowsItsLetterAndItsAdFollowsTheFragment() {
        AdView firstAd = (AdView) activity.findViewById(R.id.adView);
        assertEquals("Ad resumed", firstAd.getText().toString());
        controller.pause();
        assertEquals("Ad paused", firstAd.getText().toString());
        controller.resume();
        assertEquals("Ad resumed", firstAd.getText().toString());
        // Kept so the test can check that switching letters closes this cursor and its database.
        SQLiteCursor firstCursor = (SQLiteCursor) ((CursorAdapter) proverbList().getAdapter()).getCursor();

        // The last letter has no proverbs, so the list must end empty; switching replaces the
        // fragment, whose ad should then show it was destroyed.
        activity.selectItem(alphabet.length - 1);
        idle();
        assertEquals("Ad destroyed", firstAd.getText().toString());
        assertTrue(firstCursor.isClosed());
        assertFalse(firstCursor.getDatabase().isOpen());
        assertEquals(0, proverbList().getAdapter().getCount());
    }

    @Test
    public void tappingAProverbSelectsItsTextForTheMarquee() {
        ListView proverbs = proverbList();
        View row = proverbs.getChildAt(0);
        // The id comes from the adapter so the click listener receives the row's real id.
        proverbs.performItemClick(row, 0, proverbs.getItemIdAtPosition(0));
        // A TextView scrolls as a marquee only while it is selected.
        assertTrue(row.findViewById(R.id.txt_proverb).isSelected());
    }

    @Test
    public void homeButtonTogglesTheDrawerTitleAndAbout() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
        assertTrue(drawerOpen());
        // While the drawer is open the title shows the list string and about is hidden; closing it
        // restores the letter and the item.
        assertEquals(activity.getString(R.string.list), activity.titleView.getText().toString());
        assertFalse(aboutShown());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
        assertFalse(drawerOpen());
        assertEquals(alphabet[0], activity.titleView.getText().toString());
        assertTrue(aboutShown());
    }

    @Test
    public void aboutShowsAnUntitledDialogThatCloses() {
        shadowOf(activity).clickMenuItem(R.id.about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals("Kh-Muol-Pali.ttf", font((TextView) dialog.findViewById(R.id.txt_title_dialog)));
        assertEquals("Romnea-Italic.ttf", font((TextView) dialog.findViewById(R.id.txt_about)));

        dialog.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void otherMenuItemOpensTheStorePage() {
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is opened through a view intent rather than inside the app.
        assertEquals("https://play.google.com/store/apps/developer?id=Sok+Dara", intent.getDataString());
    }

    @Test
    public void rotationReachesTheToggleAndRecreationKeepsTheLetter() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The same instance must remain, so the activity handles the change itself; the drawer is
        // open, so the toggle's description should now be the close text.
        controller.configurationChange(landscape);
        assertSame(activity, controller.get());
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.drawer_close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertFalse(found.isEmpty());

        activity.selectItem(1);
        idle();
        // A new instance is built from saved state, so the activity must be read again; a first
        // row starting with the second letter shows the choice survived.
        controller.recreate();
        activity = controller.get();
        idle();
        TextView row = (TextView) proverbList().getChildAt(0);
        assertTrue(row.getText().toString().startsWith(alphabet[1]));
    }
}
