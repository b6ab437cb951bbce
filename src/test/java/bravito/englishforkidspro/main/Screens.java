/*
 * Static helpers drive the screen tests the way a user sees the app. cell builds a grid cell
 * through its adapter and tap clicks it. press clicks a dialog button, then drains the main
 * looper. text, shows, stars and picture read a TextView's text, a view's visibility, the number
 * of visible stars, and the resource an ImageView was built from.
 */
package bravito.englishforkidspro.main;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import bravito.englishforkidspro.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: taps on dialogs and grids, and reading what a view shows.
 */
class Screens {

    /** Lets every sound the app plays load, so that no test depends on MediaPlayer failing. */
    static void quietSounds() {
        // Every data source gets default media info, so each prepare in the app succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the click posted, so the caller reads the screen after the
        // handler's work is done.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), R.id.alertTitle);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shows(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int stars(View root) {
        int stars = 0;
        // Only VISIBLE counts, so invisible and gone stars both count as absent, giving 0 to 3.
        for (int id : new int[]{R.id.ivStar1, R.id.ivStar2, R.id.ivStar3}) {
            if (shows(root, id)) {
                stars++;
            }
        }
        return stars;
    }

    /** The drawable resource an ImageView shows. */
    static int picture(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    static View cell(GridView grid, int position) {
        // With a null convertView the adapter binds a new cell, which is not the view attached to
        // the grid; what it shows depends only on the adapter.
        return grid.getAdapter().getView(position, null, grid);
    }

    static void tap(GridView grid, int position) {
        // The grid's item click listener receives the built cell, the position, and the position
        // again as the id.
        grid.performItemClick(cell(grid, position), position, position);
    }
}
