/*
 * Drives the app in Robolectric from the main screen's video button to the video list and on to a
 * played video. It checks that clicking a list row opens a JavaScript-enabled web view on that
 * row's link while a network is connected. When the active network is disconnected or absent, the
 * same click starts nothing and shows a toast instead.
 */
package bravito.englishforkidspro.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import bravito.englishforkidspro.R;

import static bravito.englishforkidspro.main.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void aVideoRowPlaysItsLinkOnlyWhenANetworkIsConnected() {
        quietSounds();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.fabVideo).performClick();
        // Main's captured intent starts Video, so the list gets whatever extras Main sent.
        Video video = Robolectric.buildActivity(Video.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView lvVideo = (ListView) video.findViewById(R.id.lvVideo);
        assertEquals(11, lvVideo.getCount());
        // A null convertView makes the adapter inflate a fresh row for position 3, which the
        // clicks below reuse.
        View colors = lvVideo.getAdapter().getView(3, null, lvVideo);
        assertEquals("Colors", text(colors, R.id.tvVideoTitle));

        // Runs under Robolectric's default connectivity, so a VideoItem launch is expected.
        lvVideo.performItemClick(colors, 3, 3);
        Intent play = shadowOf(video).getNextStartedActivity();
        VideoItem videoItem = Robolectric.buildActivity(VideoItem.class, play).setup().get();
        WebView wvVideo = (WebView) videoItem.findViewById(R.id.wvVideo);
        assertEquals("https://www.youtube.com/watch?v=BGa3AqeqRy0", shadowOf(wvVideo).getLastLoadedUrl());
        assertTrue(wvVideo.getSettings().getJavaScriptEnabled());

        ConnectivityManager connectivity = (ConnectivityManager) video.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network info is present but its state is DISCONNECTED, so the check must read the state
        // and not just test for null.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        lvVideo.performItemClick(colors, 3, 3);
        assertNull(shadowOf(video).getNextStartedActivity());
        assertEquals("Please connect to the internet to run this video!", ShadowToast.getTextOfLatestToast());

        // Clears recorded toasts so the next assertion cannot pass on the earlier toast.
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        lvVideo.performItemClick(colors, 3, 3);
        assertNull(shadowOf(video).getNextStartedActivity());
        assertEquals("Please connect to the internet to run this video!", ShadowToast.getTextOfLatestToast());
    }
}
