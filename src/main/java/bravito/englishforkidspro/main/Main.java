/*
 * Builds the home screen. On creation it opens the database through DataSource and copies the
 * bundled database once, guarded by a stored preference flag. It then reads the star rows and
 * pairs each of the twelve topic names and icons with the star count at the same index to fill the
 * grid. Tapping a grid cell starts ItemMain with the cell position, and the two floating buttons
 * start Practice and Video. A short intro sound plays on each creation. Back opens a dialog
 * offering exit, rating and sharing. mDataSource and mArrayList_Main are public static, so one
 * instance of each is shared by every instance of this class and is reachable from other classes.
 */
package bravito.englishforkidspro.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.AdapterGridViewMain;
import bravito.englishforkidspro.database.DataSource;
import bravito.englishforkidspro.object.ItemCustomMain;
import bravito.englishforkidspro.object.ItemStar;

public class Main extends AppCompatActivity {
    FloatingActionButton fabPractice, fabVideo;
    // db stars
    private List<ItemStar> mArrayList_Stars = new ArrayList<>();
    // for database
    public static DataSource mDataSource;
    // gridview main
    GridView gvMain;
    /**
     * Built once in onCreate over the static mArrayList_Main and notified again in onResume, so it
     * must exist before onResume runs.
     */
    AdapterGridViewMain mAdapter_GridView_Main;
    // array list for main
    public static ArrayList<ItemCustomMain> mArrayList_Main = new ArrayList<>();
    // for image, name in gridview main
    String imageName[] = {"Numbers", "Alphabetics", "Animals", "Colors", "Vehicles", "Drinks",
            "Geometries", "House", "Fruits", "Flowers", "School", "Countries"};
    // for icon in each item in gridview main
    int imageIcon[] = {R.mipmap.ic_numbers, R.mipmap.ic_alphabetics, R.mipmap.ic_animals,
            R.mipmap.ic_colors, R.mipmap.cruise_bike, R.mipmap.water, R.mipmap.ic_geometries,
            R.mipmap.ic_house, R.mipmap.ic_fruits, R.mipmap.ic_flowers, R.mipmap.ic_school,
            R.mipmap.ic_countries};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title and fullscreen flags are set before setContentView, because requesting a
        // window feature after the content is added throws an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init database
        mDataSource = new DataSource(getApplicationContext());
        // A SQLException from open is only printed, and creation goes on with the same DataSource.
        try {
            mDataSource.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // COPY DATABASE ONE TIME
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The flag defaults to false, so the copy runs on first launch. The flag is stored only
        // after copyDatabase returns, so an IOException leaves it false and the copy is tried
        // again on the next creation.
        boolean isopenDatabase2 = sharedPreferences.getBoolean("opendatabase_status2", false);
        if (!isopenDatabase2) {
            try {
                mDataSource.copyDatabase(getApplicationContext());
                // set opendatabase_status2 to true once the database is copied
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("opendatabase_status2", true);
                // commit writes the flag synchronously before the star rows are read below.
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // clear array list mArrayList_Stars & mArrayList_Main
        mArrayList_Stars.clear();
        // mArrayList_Main is static and outlives this instance. Without this clear, a second
        // onCreate would append twelve more cells and the grid would show 24.
        mArrayList_Main.clear();
        // get content to mArrayList_Stars
        mArrayList_Stars = mDataSource.getAllItemsStar();

        fabPractice = (FloatingActionButton) findViewById(R.id.fabPractice);
        fabVideo = (FloatingActionButton) findViewById(R.id.fabVideo);
        fabPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Practice.class);
                startActivity(intent);
                // Called right after startActivity, it replaces the default transition with these
                // enter and exit animations.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        fabVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main.this, Video.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in_video, R.anim.right_out_video);
            }
        });

        // The intro sound is started before the grid is built, so it plays while the icons are
        // decoded.
        onStartMediaEnglishForKids();

        //gridview main
        gvMain = (GridView) findViewById(R.id.gvMain);
        // Index i ties imageName, imageIcon and the star rows together. For example, i = 4 pairs
        // "Vehicles", the cruise_bike icon and the fifth star row's count. The star list needs at
        // least twelve entries, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < imageName.length; i++) {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), imageIcon[i]);
            mArrayList_Main.add(new ItemCustomMain(
                    icon, // icon
                    imageName[i], // name of icon
                    mArrayList_Stars.get(i).getStarNumber()
            ));
        }

        mAdapter_GridView_Main = new AdapterGridViewMain(
                Main.this,
                R.layout.gridview_item,
                mArrayList_Main
        );
        gvMain.setAdapter(mAdapter_GridView_Main);
        mAdapter_GridView_Main.notifyDataSetChanged();

        gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //change to another activity
                Intent intent = new Intent(Main.this, ItemMain.class);
                // The position is the zero-based grid index, in imageName order. Tapping "Animals"
                // sends 2.
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });


    }

    /**
     * Plays the bundled intro clip once with no looping. The completion listener releases the
     * player when the clip ends, so no reference is kept in a field. Any failure, such as a
     * missing asset or a prepare error, is caught and printed, and the screen stays silent.
     */
    private void onStartMediaEnglishForKids() {
        // start sound
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            AssetFileDescriptor descriptor = getAssets().openFd("audio_englishforkids.mp3");
            // The asset lives inside the package file, so the start offset and length are needed
            // to read only this entry from the shared descriptor. Closing the descriptor right
            // after setDataSource is allowed because the player keeps its own reference.
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            mediaPlayer.setVolume(1f, 1f);
            // prepare blocks until the player is ready; start must follow it, not come before.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();

            // release mediaplayer
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // After release the player's native resources are freed, and mp must not be
                    // used again.
                    mp.release();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Redraws the grid from the current contents of the static mArrayList_Main, so changes
        // made to that list while another screen was in front show up on return.
        mAdapter_GridView_Main.notifyDataSetChanged();
        super.onResume();
    }

    // ON BACK PRESS FOR EXIT APP
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back does not close the screen by itself. Only
        // the Exit button calls finish, and cancelling the dialog keeps the user here.
        final AlertDialog.Builder alertDialogHappy = new AlertDialog.Builder(this);
        // This is set the view from XML inside AlertDialog
        LayoutInflater inflater = this.getLayoutInflater();
        View alertLayoutBackPressed = inflater.inflate(R.layout.dailog_happy, null);
        alertDialogHappy.setView(alertLayoutBackPressed);
        alertDialogHappy.setIcon(R.mipmap.ic_englishforkids_128px);
        alertDialogHappy.setTitle(Html.fromHtml(" <b>English for kids</b>"));
        TextView tvHappy = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        ImageView ivGift = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivHappy);
        // The shared dialog layout includes an image that this prompt hides.
        ivGift.setVisibility(View.GONE);
        tvHappy.setText("Would you like to rate and share this app for your friends?");
        alertDialogHappy.setCancelable(true);

        alertDialogHappy.setPositiveButton(Html.fromHtml("<font color='#0000CC'>Exit app</font>"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialogHappy.setNeutralButton(Html.fromHtml("<font color='#0000CC'>Rate</font>"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The store app's market scheme is tried first. If no app can handle it,
                        // ActivityNotFoundException leads to the web address of the same details
                        // page.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                });
        alertDialogHappy.setNegativeButton(Html.fromHtml("<font color='#0000CC'>Share</font>"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Link of app
                        String urlToShare = "https://play.google.com/store/apps/details?id=" + getPackageName();

                        // intent: share link of app with other !!!
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        // A text/plain ACTION_SEND lets any app that accepts plain text receive
                        // the link in EXTRA_TEXT.
                        intent.setType("text/plain");

                        // add link text here
                        intent.putExtra(Intent.EXTRA_TEXT, urlToShare);

                        // start the share activity
                        startActivity(intent);

                    }
                });

        AlertDialog dialogHappy = alertDialogHappy.create();
        dialogHappy.show();
    }

}
