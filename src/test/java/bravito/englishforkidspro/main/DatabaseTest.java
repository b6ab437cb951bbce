/*
 * Robolectric test of the stored data. After Main starts, it expects 6 high-score rows and 12 star
 * rows. It then writes 2 stars to the Animals row, opens Practice, and starts Main again to check
 * that the home grid shows 2 stars on Animals and none on the next topic.
 */
package bravito.englishforkidspro.main;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bravito.englishforkidspro.R;

import static bravito.englishforkidspro.main.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void theShippedDatabaseIsCopiedOnceAndKeepsStarsAcrossPractice() {
        quietSounds();
        Robolectric.buildActivity(Main.class).setup();
        assertEquals(6, Main.mDataSource.getAllItemsHighScore().size());
        assertEquals(12, Main.mDataSource.getAllItemsStar().size());

        // Animals (grid index 2) is row 3.
        Main.mDataSource.updateEngineerSQLStar(3, 2);
        // Practice runs in between so that its own use of the data source is part of what must
        // leave the stored stars unchanged.
        Robolectric.buildActivity(Practice.class).setup();
        Main again = Robolectric.buildActivity(Main.class).setup().get();
        GridView gvMain = (GridView) again.findViewById(R.id.gvMain);
        assertEquals(2, stars(cell(gvMain, 2)));
        assertEquals(0, stars(cell(gvMain, 3)));
    }
}
