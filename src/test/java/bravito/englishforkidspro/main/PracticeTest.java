/*
 * Robolectric tests of Practice, a timed exercise in three parts. Parts 1 and 2 each ask ten
 * four-option grid questions: part 1 shows a word and part 2 a picture. Part 3 asks for ten
 * spellings built from letter buttons, giving 30 answers in all. Helpers read each question off
 * the screen and answer right or wrong on demand, so the tests can aim at an exact score and time.
 * They cover the guide and clock, clear, submit and next, the high-score table and its name
 * dialog, renew, back, the market buttons, and teardown.
 */
package bravito.englishforkidspro.main;

import android.content.Intent;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.object.ItemCustomItem;
import bravito.englishforkidspro.object.ItemHighScore;

import static bravito.englishforkidspro.main.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * The 14 letter buttons of part 3, searched in this order by place.
     */
    private static final int[] SELECT = {R.id.btnSelect0, R.id.btnSelect1, R.id.btnSelect2,
            R.id.btnSelect3, R.id.btnSelect4, R.id.btnSelect5, R.id.btnSelect6, R.id.btnSelect7,
            R.id.btnSelect8, R.id.btnSelect9, R.id.btnSelect10, R.id.btnSelect11, R.id.btnSelect12,
            R.id.btnSelect13};
    /**
     * Kept so that a test can destroy the activity and inspect it afterwards.
     */
    private ActivityController<Practice> controller;
    private Practice practice;

    @Before
    public void launchMain() {
        quietSounds();
        // Main starts first, so that its static data source exists before a test seeds high scores
        // through it or Practice opens.
        Robolectric.buildActivity(Main.class).setup();
    }

    /** Opens Practice, closes its guide with OK and lets the clock run for the given seconds. */
    private void openPractice(int seconds) {
        controller = Robolectric.buildActivity(Practice.class).setup();
        practice = controller.get();
        AlertDialog guide = latestDialog();
        assertEquals("Guide", title(guide));
        press(guide, AlertDialog.BUTTON_POSITIVE);
        // Idling the main looper advances the clock by this many seconds. After openPractice(2) a
        // whole run is saved with time 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private String wordOf(View imageView) {
        int image = picture(imageView);
        // imageIcon and imageName are parallel arrays: a picture's index gives its word.
        for (int i = 0; i < practice.imageIcon.length; i++) {
            if (practice.imageIcon[i] == image) {
                return practice.imageName[i];
            }
        }
        throw new AssertionError(image);
    }

    private boolean shows(int id) {
        return Screens.shows(practice.getWindow().getDecorView(), id);
    }

    private String text(int id) {
        return Screens.text(practice.getWindow().getDecorView(), id);
    }

    /** Parts 1 and 2: reads the question and taps the right option, or a wrong one. */
    private void choose(boolean right) {
        // Whichever part's layout is visible decides the grid; adapter item i is the item behind
        // cell i.
        boolean part1 = shows(R.id.llPractice1);
        GridView options = (GridView) practice.findViewById(part1 ? R.id.gvPractice1 : R.id.gvPractice2);
        for (int i = 0; i < 4; i++) {
            ItemCustomItem option = (ItemCustomItem) options.getAdapter().getItem(i);
            // Part 1 compares the question text, lower-cased, with each option's title; part 2
            // compares each option's image with the question picture.
            boolean isAnswer = part1 ? option.getTitle().equals(text(R.id.tvPractice1Question).toLowerCase())
                    : option.getImage() == picture(practice.findViewById(R.id.ivPractice2Question));
            // Taps the first option whose correctness equals right, so a wrong choice is the first
            // wrong option.
            if (isAnswer == right) {
                tap(options, i);
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Part 3: taps the letter buttons that spell the given letters in order. */
    private void place(String letters) {
        for (char letter : letters.toCharArray()) {
            Button select = null;
            for (int id : SELECT) {
                Button button = (Button) practice.findViewById(id);
                // Each letter takes the first visible button showing it.
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals("" + letter)) {
                    select = button;
                    break;
                }
            }
            // If no visible button shows the letter, select stays null and the click throws,
            // failing the test.
            select.performClick();
        }
    }

    private String wordToSpell() {
        return wordOf(practice.findViewById(R.id.ivPractice3Question));
    }

    /** Plays a whole practice: the first wrong answers of parts 1 and 2 wrong, all else right. */
    private void playAll(int wrong) {
        // For example, wrong 1 gives 19 passes in parts 1 and 2 plus 10 spellings, 29 in all;
        // wrong 0 gives 30.
        for (int i = 0; i < 20; i++) {
            choose(i >= wrong);
        }
        for (int i = 0; i < 10; i++) {
            place(wordToSpell());
            practice.findViewById(R.id.ibtnSubmit).performClick();
        }
    }

    private void seedHighScores(Object... rows) {
        // Values come in groups of four: name, passes, an integer left at 0 by every caller, and
        // time. Group k goes to row id k+1, so the third group writes row 3.
        for (int i = 0; i < rows.length; i += 4) {
            Main.mDataSource.updateEngineerSQLHighScore(i / 4 + 1, (String) rows[i],
                    (Integer) rows[i + 1], (Integer) rows[i + 2], (String) rows[i + 3]);
        }
    }

    @Test
    public void practiceRunsItsThreeParts() {
        practice = Robolectric.buildActivity(Practice.class).setup().get();
        AlertDialog guide = latestDialog();
        ((CheckBox) guide.findViewById(R.id.checkboxDailog)).setChecked(true);
        press(guide, AlertDialog.BUTTON_POSITIVE);
        // Checking the box stores dialog_status as true in default shared preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(practice).getBoolean("dialog_status", false));
        // 61 seconds show as 01:01, minutes then seconds.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals("01:01", text(R.id.tvPractice0Time));
        // Showing an option is no change of the options, so the grid is not laid out over and over.
        final int[] changes = {0};
        GridView options = (GridView) practice.findViewById(R.id.gvPractice1);
        options.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Building a cell through getView must not notify observers.
        cell(options, 0);
        assertEquals(0, changes[0]);

        assertTrue(shows(R.id.llPractice1));
        choose(true);
        choose(false);
        // One right and one wrong make the counters read 1 and 1.
        assertEquals("1", text(R.id.tvPractice0Pass));
        assertEquals("1", text(R.id.tvPractice0Fail));
        for (int i = 2; i < 10; i++) {
            choose(true);
        }
        // After ten answers, part 2 replaces part 1.
        assertTrue(shows(R.id.llPractice2));
        assertFalse(shows(R.id.llPractice1));
        choose(false);
        for (int i = 1; i < 10; i++) {
            choose(true);
        }
        // Parts 1 and 2 end with 18 passes and 2 fails from the two wrong choices.
        assertEquals("18", text(R.id.tvPractice0Pass));
        assertEquals("2", text(R.id.tvPractice0Fail));
        // Part 3 still draws from every topic's words and pictures.
        Practice fresh = new Practice();
        // A new Practice holds these arrays before onCreate, so equal arrays show that the running
        // one still uses the same words and pictures.
        assertArrayEquals(fresh.imageName, practice.imageName);
        assertArrayEquals(fresh.imageIcon, practice.imageIcon);
        assertTrue(shows(R.id.llPractice3));
        assertTrue(shows(R.id.rlPractice4));

        practice.findViewById(R.id.btnClear).performClick();
        // Clear with no letter placed shows this toast instead.
        assertEquals("Does not has any answer", ShadowToast.getTextOfLatestToast());
        String word = wordToSpell();
        place(word.substring(0, 1));
        // The first placed letter fills btnAnswered0, and clear empties it again.
        assertEquals(word.substring(0, 1), text(R.id.btnAnswered0));
        practice.findViewById(R.id.btnClear).performClick();
        assertEquals("", text(R.id.btnAnswered0));
        place(word);
        // A full spelling brings up submit; submitting it adds a pass and hides the button again.
        assertTrue(shows(R.id.ibtnSubmit));
        practice.findViewById(R.id.ibtnSubmit).performClick();
        assertEquals("19", text(R.id.tvPractice0Pass));
        assertFalse(shows(R.id.ibtnSubmit));

        // A wrong spelling shows the true answer for three seconds, then Next moves on.
        word = wordToSpell();
        // Words whose first two letters are equal, or that have one letter, would not change when
        // swapped, so they are spelled right to move past them. The fail count stays at 2 until
        // the swapped spelling below.
        while (word.length() < 2 || word.charAt(0) == word.charAt(1)) {
            place(word);
            practice.findViewById(R.id.ibtnSubmit).performClick();
            word = wordToSpell();
        }
        // Swapping the first two letters makes a spelling that must be wrong, so the fail count
        // goes from 2 to 3.
        place(word.charAt(1) + "" + word.charAt(0) + word.substring(2));
        practice.findViewById(R.id.ibtnSubmit).performClick();
        assertEquals("3", text(R.id.tvPractice0Fail));
        AlertDialog trueAnswer = latestDialog();
        assertEquals(word, Screens.text(trueAnswer.getWindow().getDecorView(), R.id.tvNotice));
        assertTrue(shows(R.id.ibtnNext));
        // 3.1 seconds passes the three-second notice, so it has closed by the next check.
        shadowOf(Looper.getMainLooper()).idleFor(3100, TimeUnit.MILLISECONDS);
        assertFalse(trueAnswer.isShowing());
        practice.findViewById(R.id.ibtnNext).performClick();
        assertFalse(shows(R.id.ibtnNext));
        // Next hides itself and brings back clear for the following word.
        assertTrue(shows(R.id.btnClear));
    }

    @Test
    public void aHighScoreAsksForANameAndIsSavedInRankOrder() {
        // Six rows where Ben and Cid tie on 25 passes. After a 30-pass run the saved order puts
        // Zoe first, Cid before Ben for the shorter time, and Fay no longer among the six.
        seedHighScores("Ann", 20, 0, "00:50", "Ben", 25, 0, "01:10", "Cid", 25, 0, "00:40",
                "Dan", 10, 0, "00:10", "Eva", 5, 0, "00:00", "Fay", 0, 0, "00:00");
        openPractice(2);
        playAll(0);
        AlertDialog enterName = latestDialog();
        assertEquals("New high score", title(enterName));
        EditText name = (EditText) enterName.findViewById(R.id.edtEnterName);
        name.setText("Z");
        // A one-letter name keeps the dialog open and shows tvEnterError; Zoe is then accepted and
        // closes it.
        enterName.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(enterName.isShowing());
        assertTrue(Screens.shows(enterName.getWindow().getDecorView(), R.id.tvEnterError));
        name.setText("Zoe");
        enterName.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(enterName.isShowing());

        List<String> ranked = Arrays.asList("Zoe", "Cid", "Ben", "Ann", "Dan", "Eva");
        List<ItemHighScore> saved = Main.mDataSource.getAllItemsHighScore();
        for (int i = 0; i < ranked.size(); i++) {
            assertEquals(ranked.get(i), saved.get(i).getName());
        }
        assertEquals(30, saved.get(0).getPass());
        // The clock ran 2 seconds before play, so the saved time is 00:02 with all 30 passes.
        assertEquals("00:02", saved.get(0).getTime());

        AlertDialog exitOrReturn = latestDialog();
        // After saving, a dialog titled English for Kids follows; positive restarts at part 1 with
        // 0 passes.
        assertEquals("English for Kids", title(exitOrReturn));
        press(exitOrReturn, AlertDialog.BUTTON_POSITIVE);
        assertTrue(shows(R.id.llPractice1));
        assertEquals("0", text(R.id.tvPractice0Pass));

        practice.findViewById(R.id.ibtnHighScore).performClick();
        ListView lvHighScore = (ListView) latestDialog().findViewById(R.id.lvHighScore);
        // The high-score list shows five rows, with the new best first, although six are stored.
        assertEquals(5, lvHighScore.getCount());
        View first = lvHighScore.getAdapter().getView(0, null, lvHighScore);
        assertEquals("Zoe", Screens.text(first, R.id.tvName));
        assertEquals("30", Screens.text(first, R.id.tvPass));
    }

    @Test
    public void onlyMorePassesOrAFasterTimeThanTheFifthIsAHighScore() {
        // More passes than the fifth, though slower.
        seedHighScores("Ann", 30, 0, "00:01", "Ben", 30, 0, "00:01", "Cid", 30, 0, "00:01",
                "Dan", 30, 0, "00:01", "Eva", 29, 0, "00:00");
        // Eva, in the fifth row, has 29 passes in 00:00, and a full 30-pass run beats her even
        // though it is slower.
        openPractice(2);
        playAll(0);
        assertEquals("New high score", title(latestDialog()));

        // The same passes in a shorter time.
        seedHighScores("Ann", 30, 0, "00:01", "Ben", 30, 0, "00:01", "Cid", 30, 0, "00:01",
                "Dan", 30, 0, "00:01", "Eva", 29, 0, "00:03");
        // Now Eva has 29 in 00:03; one wrong answer gives 29 in 00:02, which is faster, so it
        // qualifies.
        openPractice(2);
        playAll(1);
        assertEquals("New high score", title(latestDialog()));

        // The same passes in the same time.
        seedHighScores("Ann", 30, 0, "00:01", "Ben", 30, 0, "00:01", "Cid", 30, 0, "00:01",
                "Dan", 30, 0, "00:01", "Eva", 29, 0, "00:02");
        // Against 29 in 00:02, an equal run does not qualify, and the end dialog is titled
        // Wow...Wow instead.
        openPractice(2);
        playAll(1);
        assertEquals("Wow...Wow", title(latestDialog()));
    }

    @Test
    public void renewBackAndTheMarketButtons() {
        openPractice(5);
        choose(true);
        // Renew, confirmed, clears passes and the clock and returns to part 1.
        practice.findViewById(R.id.ibtnRefresh).performClick();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("0", text(R.id.tvPractice0Pass));
        assertEquals("00:00", text(R.id.tvPractice0Time));
        assertTrue(shows(R.id.llPractice1));

        // Both the more-apps button and the neutral button of the back dialog open this market
        // search.
        Uri moreApps = Uri.parse("market://search?q=pub:SamplePublisher");
        practice.findViewById(R.id.ibtnGoodApp).performClick();
        Intent market = shadowOf(practice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(moreApps, market.getData());

        practice.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(moreApps, shadowOf(practice).getNextStartedActivity().getData());
        practice.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        // Negative dismisses the back dialog and keeps Practice running; only positive finishes
        // it.
        assertFalse(practice.isFinishing());
        practice.onBackPressed();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(practice.isFinishing());

        // Once the screen is gone, its clock stops and its database is closed.
        controller.destroy();
        String time = text(R.id.tvPractice0Time);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(time, text(R.id.tvPractice0Time));
        // The data source and its database are read by field name through reflection.
        Object dataSource = ReflectionHelpers.getField(practice, "mDataSource");
        assertFalse(((SQLiteDatabase) ReflectionHelpers.getField(dataSource, "database")).isOpen());
    }
}
