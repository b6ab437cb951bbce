/*
 * Robolectric tests of the home screen. A fresh start lists 12 topics with no stars. A tap on a
 * topic starts ItemMain with the index as "position", and the practice and video buttons start
 * Practice and Video. Back opens a dialog: negative shares the app as plain text, neutral rates it
 * through a market URI or else the store's web page, and positive finishes Main.
 */
package bravito.englishforkidspro.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bravito.englishforkidspro.R;

import static bravito.englishforkidspro.main.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Store path of this app: the share text ends with it, and both rate intents are built on it.
     */
    private static final String STORE = "details?id=bravito.englishforkidspro";
    private Main main;

    @Before
    public void launch() {
        quietSounds();
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void homeShowsTheTopicsAndOpensTopicPracticeAndVideo() {
        GridView gvMain = (GridView) main.findViewById(R.id.gvMain);
        String[] names = {"Numbers", "Alphabetics", "Animals", "Colors", "Vehicles", "Drinks",
                "Geometries", "House", "Fruits", "Flowers", "School", "Countries"};
        assertEquals(names.length, gvMain.getCount());
        for (int i = 0; i < names.length; i++) {
            View topic = cell(gvMain, i);
            assertEquals(names[i], text(topic, R.id.tvTopic));
            // Every topic starts at zero stars on a freshly set-up database.
            assertEquals(0, stars(topic));
        }

        tap(gvMain, 2);
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemMain.class.getName(), topic.getComponent().getClassName());
        // The -1 default makes the check fail if the extra is missing.
        assertEquals(2, topic.getIntExtra("position", -1));
        main.findViewById(R.id.fabPractice).performClick();
        assertEquals(Practice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.fabVideo).performClick();
        assertEquals(Video.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOffersShareRateWithItsWebFallbackAndExit() {
        main.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        main.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        // With every intent resolvable by default, Rate starts the market URI directly.
        assertEquals(Uri.parse("market://" + STORE), shadowOf(main).getNextStartedActivity().getData());

        // With no market app, Rate opens the store's web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Once activities are checked, the market intent has no handler and only the web intent
        // registered above resolves, so Main must fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        main.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        main.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        // Positive on the back dialog finishes Main.
        assertTrue(main.isFinishing());
    }
}
