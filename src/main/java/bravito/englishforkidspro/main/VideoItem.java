package bravito.englishforkidspro.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bravito.englishforkidspro.R;

/**
 * Shows the video page at the intent's "video_link".
 */
public class VideoItem extends AppCompatActivity {
    private WebView wvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_item);

        wvVideo = (WebView) findViewById(R.id.wvVideo);
        // The page and its redirects stay in this view instead of opening a browser.
        wvVideo.setWebViewClient(new WebViewClient());
        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.loadUrl(getIntent().getStringExtra("video_link"));
    }
}
