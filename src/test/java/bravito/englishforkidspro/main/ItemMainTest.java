/*
 * Robolectric tests of a topic screen opened from the home grid. Setup starts Main, taps Animals
 * and builds ItemMain from the intent Main fired, keeping the first page's view as thumb. The
 * tests switch between the thumbnail and full tabs. They run the topic test behind fab, answering
 * each question by matching words to pictures through ItemMain.arrayListItem, and check the
 * scores, the result dialogs and the stars both stored and shown on Main.
 */
package bravito.englishforkidspro.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.AdapterGridViewItemHomeworkImage;
import bravito.englishforkidspro.object.ItemCustomItem;

import static bravito.englishforkidspro.main.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemMainTest {
    private Main main;
    private ItemMain itemMain;
    private View thumb;

    @Before
    public void openAnimals() {
        quietSounds();
        // These flags are static on ItemMain1 and outlive one activity within the same test
        // process, so each test resets them to false before starting.
        ItemMain1.isshowHomework = false;
        ItemMain1.isFabVolumeOpen = false;
        main = Robolectric.buildActivity(Main.class).setup().get();
        tap(main.gvMain, 2);
        // ItemMain is built from the intent Main started, so it gets the position extra of the
        // tapped topic.
        itemMain = Robolectric.buildActivity(ItemMain.class, shadowOf(main).getNextStartedActivity()).setup().get();
        thumb = page(0);
    }

    /**
     * For position 0 this returns the root view of the ItemMain1 fragment; for any other position
     * it returns the first attached fragment that is not ItemMain1; it returns null when none
     * matches.
     */
    private View page(int position) {
        for (Fragment fragment : itemMain.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ItemMain1 == (position == 0)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Animals has 28 words, from cat at index 0 to zebra at index 27, in the same order on both
     * pages.
     */
    private void assertAnimals(GridView grid) {
        assertEquals(28, grid.getCount());
        assertEquals("cat", text(cell(grid, 0), R.id.tvTopic));
        assertEquals("zebra", text(cell(grid, 27), R.id.tvTopic));
    }

    @Test
    public void tabsShowTheTopicsWordsAsThumbsAndFull() {
        ViewPager pager = (ViewPager) itemMain.findViewById(R.id.pager);
        TabLayout tabs = (TabLayout) itemMain.findViewById(R.id.tab_layout);
        assertAnimals((GridView) thumb.findViewById(R.id.gvItem));

        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        GridView full = (GridView) page(1).findViewById(R.id.gvItem);
        // The full page is one column wide, one picture per row.
        assertEquals(1, full.getNumColumns());
        assertAnimals(full);

        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Looks a word up in the topic's list; an AssertionError names a word with no entry.
     */
    private int imageOf(String word) {
        for (ItemCustomItem item : ItemMain.arrayListItem) {
            if (item.getTitle().equals(word)) {
                return item.getImage();
            }
        }
        throw new AssertionError(word);
    }

    /**
     * The reverse lookup, from drawable id to word, failing with the id when nothing matches.
     */
    private String wordOf(int image) {
        for (ItemCustomItem item : ItemMain.arrayListItem) {
            if (item.getImage() == image) {
                return item.getTitle();
            }
        }
        throw new AssertionError(image);
    }

    /** Reads the question as a child would and taps the right option, or a wrong one. */
    private void answer(boolean right) {
        GridView options = (GridView) thumb.findViewById(R.id.gvItemShowHomework);
        assertEquals(4, options.getCount());
        // Picture options mean the question is a word in tvQuestion; word options mean it is a
        // picture in ivQuestion; exactly one of the two must be visible.
        boolean pictures = options.getAdapter() instanceof AdapterGridViewItemHomeworkImage;
        assertEquals(pictures, shows(thumb, R.id.tvQuestion));
        assertEquals(!pictures, shows(thumb, R.id.ivQuestion));
        for (int i = 0; i < 4; i++) {
            View option = cell(options, i);
            // For picture options, the right one shows the drawable of the question word. For word
            // options, the right one has the word of the picture in ItemMain1's static ivQuestion.
            boolean isAnswer = pictures
                    ? picture(option.findViewById(R.id.ivTopic)) == imageOf(text(thumb, R.id.tvQuestion))
                    : text(option, R.id.tvTopic).equals(wordOf(picture(ItemMain1.ivQuestion)));
            // Taps the first option whose correctness equals right, so a wrong answer is always
            // the first wrong option in the grid.
            if (isAnswer == right) {
                tap(options, i);
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Answers a round of 20 with the given number right and returns the result dialog. */
    private AlertDialog round(int right) {
        // The first right questions are answered correctly and the rest wrongly. For example, 15
        // makes the counters read 15 and 5.
        for (int i = 0; i < 20; i++) {
            answer(i < right);
        }
        assertEquals("" + right, text(thumb, R.id.tvScorePass));
        assertEquals("" + (20 - right), text(thumb, R.id.tvScoreFail));
        // The round's last answer leaves the result dialog as the latest dialog.
        return latestDialog();
    }

    private int savedStars() {
        // Index 2 of the star list is Animals, read back through the data source rather than from
        // the screen.
        return Main.mDataSource.getAllItemsStar().get(2).getStarNumber();
    }

    @Test
    public void topicTestScoresARoundAndKeepsItsBestStars() {
        ItemMain1.fab.performClick();
        assertTrue(shows(thumb, R.id.llShowHomwork));
        assertTrue(shows(thumb, R.id.fabVolume));

        // All 20 right gives three stars, in the dialog, in the stored row and on Main's Animals
        // cell.
        AlertDialog result = round(20);
        assertEquals("Wow... so Excellence", title(result));
        assertEquals(3, stars(result.getWindow().getDecorView()));
        assertEquals(3, savedStars());
        assertEquals(3, stars(cell(main.gvMain, 2)));

        // Positive starts a fresh round, with the pass counter back at 0 and a word question
        // showing.
        press(result, AlertDialog.BUTTON_POSITIVE);
        assertEquals("0", text(thumb, R.id.tvScorePass));
        assertTrue(shows(thumb, R.id.tvQuestion));
        // A later 15 gives a Good title, but the stored stars stay at 3.
        result = round(15);
        assertEquals("Good", title(result));
        assertEquals(3, savedStars());

        // Negative closes the test panel and hides the volume button.
        press(result, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(shows(thumb, R.id.llShowHomwork));
        assertFalse(shows(thumb, R.id.fabVolume));

        ItemMain1.fab.performClick();
        // Back while the test is open closes the panel and keeps the topic screen open.
        itemMain.onBackPressed();
        assertFalse(shows(thumb, R.id.llShowHomwork));
        assertFalse(itemMain.isFinishing());
    }

    @Test
    public void starsFollowTheTiersOfTheScore() {
        ItemMain1.fab.performClick();
        // Pairs traced in order: 13 passes give 0 stars, 14 and 16 give 1, 17 and 19 give 2, and
        // each result is checked in the dialog, in the database and in Main's static list.
        int[] passes = {13, 14, 16, 17, 19};
        int[] tiers = {0, 1, 1, 2, 2};
        for (int i = 0; i < passes.length; i++) {
            AlertDialog result = round(passes[i]);
            assertEquals(tiers[i], stars(result.getWindow().getDecorView()));
            assertEquals(tiers[i], savedStars());
            assertEquals(tiers[i], Main.mArrayList_Main.get(2).getStarNumber());
            press(result, AlertDialog.BUTTON_POSITIVE);
        }
    }
}
