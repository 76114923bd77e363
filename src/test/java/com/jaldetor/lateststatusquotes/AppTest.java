/*
 * Robolectric tests that drive the app from the start screen through a category screen, its copy,
 * share and back actions, a recreate with saved state, and the About screen. The helpers chain
 * together: tap starts MainActivity and launches whatever it started, next builds a started
 * activity from its intent, and list, row, text and icon read views by id. The expected strings
 * depend on the bundled database script and string arrays.
 */
package com.jaldetor.lateststatusquotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Starts MainActivity, taps a category (or the menu's About for -1) and opens the screen it starts. */
    static Activity tap(int position) throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertEquals("About", menu.getItem(0).getTitle());
        // Position -1 selects the About item. Otherwise the click goes to the ListView that
        // MainActivity set as its only content view, with no row view and id 0.
        if (position < 0) main.onOptionsItemSelected(menu.getItem(0));
        else ((ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, position, 0);
        // setup runs the started activity through create, start and resume, so its views exist
        // before the test reads them.
        return next(main).setup().get();
    }

    static ActivityController<Activity> next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The class is loaded by the name in the intent's component, so any started activity
        // works; the unchecked cast types the controller as Activity.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.catagory_list);
    }

    static View row(Activity a, int position) {
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so rows
        // that are not on screen can still be checked.
        return list(a).getAdapter().getView(position, null, list(a));
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }

    static Object icon(Activity a) {
        // Returns the bitmap itself, which is null when the drawable holds none, as the
        // missing-icon test expects.
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.images)).getDrawable()).getBitmap();
    }

    @Test
    public void startOpensCategoryWithTitleIconAndMessagesInOrder() throws Exception {
        // Position 1 is the category that the expected title and three messages belong to, and
        // rows 0 and 2 check both ends of the stored order.
        Activity c = tap(1);
        assertEquals("Life", ((TextView) c.findViewById(R.id.title)).getText().toString());
        assertNotNull(icon(c));
        assertEquals(3, list(c).getCount());
        assertEquals("Life is short, smile while you still have teeth.", text(row(c, 0)));
        assertEquals("Every day is a second chance.", text(row(c, 2)));
    }

    @Test
    public void emptyCategoryAndMissingIconStillOpen() {
        // Built directly with a category and image name that have no data, bypassing the start
        // screen.
        Activity c = Robolectric.buildActivity(Catagorymassage.class, new Intent()
                .putExtra("catagorymassage", "None").putExtra("imagelink", "none.png")).setup().get();
        assertEquals(0, list(c).getCount());
        assertNull(icon(c));
        // The missing image must leave at least one log line under tag EL rather than crash the
        // screen.
        assertFalse(ShadowLog.getLogsForTag("EL").isEmpty());
    }

    @Test
    public void copyPutsRowTextOnClipboard() throws Exception {
        Activity c = tap(1);
        // Clicking the copy icon on the second row must put that row's text on the clipboard and
        // show a confirming toast.
        row(c, 1).findViewById(R.id.imgcopy).performClick();
        assertEquals("Do more of what makes you happy.", ((ClipboardManager) c.getSystemService("clipboard")).getText().toString());
        assertEquals("Status Copy to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsMessageWithAppLink() throws Exception {
        Activity c = tap(2);
        row(c, 0).findViewById(R.id.imgshare).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does, so
        // the send intent is read from there.
        Intent send = shadowOf(c).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Action and type are joined into one string so that a single assert checks both.
        assertEquals(Intent.ACTION_SEND + "text/plain", send.getAction() + send.getType());
        assertEquals(text(row(c, 0)) + "\n\n-Latest Status Quotes\n(https://play.google.com/store/apps/details?id="
                + "com.jaldetor.lateststatusquotes)", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backIconReturnsToStart() throws Exception {
        Activity c = tap(0);
        c.findViewById(R.id.back).performClick();
        // get without setup only builds the activity, which is enough to check its class.
        assertTrue(next(c).get() instanceof MainActivity);
        assertTrue(c.isFinishing());
    }

    @Test
    public void recreateReappliesSavedTransitionEffect() throws Exception {
        Bundle saved = new Bundle();
        saved.putInt("transition_effect", 5);
        ActivityController<Catagorymassage> controller = Robolectric.buildActivity(Catagorymassage.class, tap(0).getIntent()).setup(saved);
        // recreate destroys the activity and rebuilds it from its saved state, so the effect must
        // survive that round trip and not just the first setup.
        controller.recreate();
        // The stub list keeps the effect in a private field with no getter, so it is read by
        // reflection.
        java.lang.reflect.Field effect = list(controller.get()).getClass().getDeclaredField("transitionEffect");
        effect.setAccessible(true);
        assertEquals(5, effect.getInt(list(controller.get())));
        assertEquals(3, list(controller.get()).getCount());
    }

    @Test
    public void aboutShowsItemsThatOpenTheirLinks() throws Exception {
        Activity about = tap(-1);
        assertNotNull(((ImageView) about.findViewById(mehdi.sakout.aboutpage.R.id.image)).getDrawable());
        ViewGroup items = about.findViewById(mehdi.sakout.aboutpage.R.id.about_providers);
        ArrayList<View> found = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so a label can add more than
        // one view; exactly three views in all are expected.
        for (String s : new String[]{"Example Studio", "Version 1.0", "Connect with us"})
            about.getWindow().getDecorView().findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(3, found.size());
        String links = "";
        // Clicks every second child from index 3. The first one clicked opens mail, so its address
        // is taken from EXTRA_EMAIL and appended after its mailto data.
        for (int n = 3; n < items.getChildCount(); n += 2) {
            items.getChildAt(n).performClick();
            Intent i = shadowOf(about).getNextStartedActivity();
            links += i.getData() + (n == 3 ? i.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] : "") + " ";
        }
        assertEquals("mailto:contact@studio.example http://www.studio.example/ http://m.facebook.com/examplestudio http://twitter.com"
                + "/intent/user?screen_name=examplestudio https://play.google.com/store/apps/details?id=com.jaldetor.lateststatusquotes ", links);
    }

    @Test
    public void aboutBackClearsToStart() throws Exception {
        Activity about = tap(-1);
        about.onBackPressed();
        Intent i = shadowOf(about).getNextStartedActivity();
        // Class name and flags are joined so that one assert checks that back starts MainActivity
        // with exactly FLAG_ACTIVITY_CLEAR_TOP as its flags.
        assertEquals(MainActivity.class.getName() + Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getComponent().getClassName() + i.getFlags());
        assertTrue(about.isFinishing());
    }
}
