/*
 * Lists eleven topic videos. Three parallel arrays with matching indexes supply each row's icon,
 * title and link, which onCreate wraps into ItemVideo objects for AdapterListViewVideo. Tapping a
 * row calls isInternetOn. If it returns true, the row's link is passed to VideoItem as the
 * "video_link" extra; otherwise a toast asks the user to connect.
 */
package bravito.englishforkidspro.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.AdapterListViewVideo;
import bravito.englishforkidspro.object.ItemVideo;

public class Video extends AppCompatActivity {
    private ListView lvVideo;
    private AdapterListViewVideo mAdapterListViewVideo = null;
    List<ItemVideo> mListItemVideo = null;
    /**
     * imageVideoAvatar, titleVideo and linkVideo must keep the same length and order. The loop is
     * bounded by titleVideo.length, so a shorter icon or link array would throw
     * ArrayIndexOutOfBoundsException.
     */
    int[] imageVideoAvatar = {R.mipmap.ic_numbers, R.mipmap.ic_alphabetics, R.mipmap.ic_animals,
            R.mipmap.ic_colors, R.mipmap.cruise_bike, R.mipmap.water, R.mipmap.ic_geometries,
            R.mipmap.ic_house, R.mipmap.ic_fruits, R.mipmap.ic_flowers, R.mipmap.ic_school};
    String[] titleVideo = {"Number", "Alphabetics", "Animals", "Colors", "Vehicles", "Drinks",
            "Geometries", "House", "Fruits", "Flowers", "School"};
    String[] linkVideo = {"https://www.youtube.com/watch?v=ea5-SIe5l7M",
            "https://www.youtube.com/watch?v=zAlX1V3lK5s",
            "https://www.youtube.com/watch?v=y5pSL83c1ck",
            "https://www.youtube.com/watch?v=BGa3AqeqRy0",
            "https://www.youtube.com/watch?v=B-QOe9-mOZc",
            "https://www.youtube.com/watch?v=0ufAhjLho5I",
            "https://www.youtube.com/watch?v=zUfqgRtvaYQ",
            "https://m.youtube.com/watch?v=IPbHpAy3w8w",
            "https://m.youtube.com/watch?v=yRwupxDOZn0",
            "https://m.youtube.com/watch?v=IwyXueJpttQ",
            "https://m.youtube.com/watch?v=SIlQid2J7aE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        lvVideo = (ListView) findViewById(R.id.lvVideo);
        mListItemVideo = new ArrayList<ItemVideo>();
        // i is both the insert index and the array index, so each list position equals its array
        // index. The click handler relies on this when it reads linkVideo[position]. For example,
        // row 3 ("Colors") opens linkVideo[3].
        for(int i=0; i < titleVideo.length; i++) {
            ItemVideo itemVideo = new ItemVideo(imageVideoAvatar[i], titleVideo[i], linkVideo[i]);
            mListItemVideo.add(i, itemVideo);
        }
        mAdapterListViewVideo = new AdapterListViewVideo(Video.this, mListItemVideo);
        lvVideo.setAdapter(mAdapterListViewVideo);
        mAdapterListViewVideo.notifyDataSetChanged();

        lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Connectivity is checked on each tap rather than once at creation, so a
                // connection made after the list appears is picked up.
                if(isInternetOn()) {
                    Intent intent = new Intent(getApplicationContext(), VideoItem.class);
                    intent.putExtra("video_link", linkVideo[position]);
                    startActivity(intent);
                }else{
                    Toast.makeText(Video.this, "Please connect to the internet to run this video!", Toast.LENGTH_LONG).show();
                }

            }
        });



    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. With no active network, or if any exception is thrown while querying the
     * connectivity service, the result stays false.
     */
    private final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        boolean connect = false;
        try {
            ConnectivityManager connec =
                    (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for network connections
            NetworkInfo info = connec.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so both status
            // calls are skipped and connect stays false.
            if (info != null) {
                if (info.isAvailable() && info.isConnected()) {
                    connect = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return connect;

    }
}
