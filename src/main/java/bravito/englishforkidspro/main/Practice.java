/*
 * Runs a timed thirty-question vocabulary quiz in three parts and keeps a small high-score table
 * in SQLite. Questions 1 to 10 show a word and ask for its picture among four, questions 11 to 20
 * show a picture and ask for its word, and questions 21 to 30 ask the player to spell a pictured
 * word with shuffled letter buttons. countPracticeSentence carries the question number through all
 * three parts, the pass and fail counters tally answers, and a Handler tick fills the clock label.
 * After question 30 the score is compared with the stored table; if it ranks, a name is asked for
 * and the table is re-sorted and written back.
 */
package bravito.englishforkidspro.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.AdapterGridViewItemHomeworkImage;
import bravito.englishforkidspro.adapter.AdapterGridViewItemHomeworkText;
import bravito.englishforkidspro.adapter.ListViewAdapterHighScore;
import bravito.englishforkidspro.database.DataSource;
import bravito.englishforkidspro.object.ItemCustomItem;
import bravito.englishforkidspro.object.ItemHighScore;

/**
 * All quiz state lives in the instance fields below and onCreate always starts at part 1, so a new
 * instance of this activity begins a fresh quiz.
 */
public class Practice extends AppCompatActivity{
    /**
     * Panels for parts 1, 2 and 3; each show method makes exactly one of the three visible, and
     * rlPractice4 is shown only together with part 3.
     */
    private LinearLayout llPractice1, llPractice2, llPractice3;
    private RelativeLayout rlPractice4;
    /**
     * Running totals for the whole quiz, set to zero by refreshAll(); each answered question adds
     * one to exactly one of them, and countPracticePass also picks the final rating and the
     * high-score rank.
     */
    private int countPracticePass, countPracticeFail;
    /**
     * Pass, fail and clock labels plus the word shown in part 1; the clock label's text is also
     * the time string saved with a high score.
     */
    private TextView tvPractice0Pass, tvPractice0Fail, tvPractice0Time, tvPractice1Question;
    /**
     * ivPractice2Question shows the part 2 picture and ivPractice3Question the part 3 picture;
     * tapping either plays the word's sound, and the part 3 picture's background also carries the
     * right or wrong animation.
     */
    private ImageView ivPractice2Question, ivPractice3Question;
    /**
     * gvPractice1 shows four pictures in part 1 and gvPractice2 four words in part 2; the tapped
     * grid position is compared with posAnswer.
     */
    private GridView gvPractice1, gvPractice2;
    /**
     * ibtnSubmit and ibtnNext are only used in part 3; ibtnRefresh, ibtnHighScore and ibtnGoodApp
     * open the renew dialog, the score table and the store search.
     */
    ImageButton ibtnRefresh, ibtnSubmit, ibtnNext, ibtnHighScore, ibtnGoodApp;
    /**
     * Fourteen answer slots for part 3, filled left to right with the letters the player taps;
     * slot i is visible only while the current word has at least i+1 characters.
     */
    Button btnAnswered0, btnAnswered1,btnAnswered2, btnAnswered3,btnAnswered4, btnAnswered5,btnAnswered6,
            btnAnswered7, btnAnswered8, btnAnswered9, btnAnswered10, btnAnswered11, btnAnswered12, btnAnswered13;
    /**
     * Takes back the last placed letter in part 3; it is hidden while Next is offered after a
     * wrong answer.
     */
    ImageButton btnClear;
    /**
     * Fourteen letter buttons for part 3, button i showing arrayStringTest3.get(i); the longest
     * words in imageName, such as "czech republic" and "united kingdom", have fourteen characters,
     * one per button.
     */
    Button btnSelect0, btnSelect1,btnSelect2, btnSelect3,btnSelect4, btnSelect5,btnSelect6,
            btnSelect7, btnSelect8, btnSelect9, btnSelect10, btnSelect11, btnSelect12, btnSelect13;
    /**
     * Holds whichever animation was started last: the Submit button's, the Next button's or the
     * one behind the part 3 picture; each stop() call halts only that latest one.
     */
    AnimationDrawable frameAnimation;
    /**
     * The latest correct-answer dialog, kept in a field so mHandler can close it after TIME_OUT.
     */
    private AlertDialog dialog;
    private ListView lvHighScore ;
    /**
     * High-score rows as last read from the database; checkHighScore compares against the entry at
     * index 4, so the table must hold at least five rows.
     */
    private List<ItemHighScore> listItemHighScore;
    private ListViewAdapterHighScore mListViewAdapterHighScore;
    /**
     * Opened in onCreate and closed in onDestroy; every score read and write in this screen goes
     * through it.
     */
    private DataSource mDataSource;
    /**
     * The current sound player; mediaplayerQuestion releases it and creates a new one for every
     * sound.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Every word of the spelling part, parallel to imageIcon so one index gives a word and its
     * picture; each word is also used as an asset sound name, played as the word plus ".mp3".
     */
    String[] imageName = new String[]{"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten",
            "cat", "chicken", "cow", "dog", "pig", "bee", "butterfly", "camel", "crab", "cricket", "dolphin", "dove", "duck", "elephant",
            "frog","giraffe", "hippopotamus", "horse", "lion", "monkey", "owl", "parrot", "penguine",
            "shark", "sheep", "snake", "whale", "zebra","black", "blue", "brown", "green", "grey", "navy",  "orange", "pink", "purple", "red", "white", "yellow",
            "bike", "bus", "car", "cruise bike", "helicopter", "truck", "plane", "ship", "train",
            "coffee", "juice", "milk", "soda", "tea", "water", "circle", "cross", "diamond", "heart",
            "hexagon", "oval", "pentagon", "rectangle", "square", "star", "trapezoid", "triangle", "armchair",
            "bar stool", "bed", "bookcase", "chair", "clock", "knife", "phone", "picture", "sofa", "table", "television", "apple", "orange",
            "pineapple", "strawberry", "banana", "cherry", "coconut", "grapes", "kiwi", "lemon", "mango", "pear", "tomato", "watermelon",
            "apricot", "guava", "litchi", "peach", "pomegranate", "board", "book", "eraser", "globe", "map", "notebook", "pencil", "ruler", "schoolbag", "teacher",
            "argentina", "australia", "belgium", "brazil", "cambodia", "canada", "china", "costa rica", "croatia", "cuba", "czech republic",
            "finland", "france", "ireland", "japan", "laos", "netherlands", "russia", "south korea", "singapore", "thailand", "united kingdom",
            "united states", "vietnam", "yemen", "zimbabwe",
            "aster", "carnation", "daffodil", "flax", "gerbera", "hibiscus", "jasmine", "lotus", "narcissus", "orchid", "pansy",
            "quisqualis", "rose", "snowdrop", "tulip", "yarrow"
    };
    /**
     * Pictures in the same order as imageName; the two arrays must keep equal length and order, or
     * part 3 would show one picture while expecting another word.
     */
    int[] imageIcon = new int[]{R.mipmap.one, R.mipmap.two, R.mipmap.three, R.mipmap.four, R.mipmap.five, R.mipmap.six, R.mipmap.seven, R.mipmap.eight,
            R.mipmap.nine, R.mipmap.ten,
            R.mipmap.cat, R.mipmap.chicken, R.mipmap.cow, R.mipmap.dog, R.mipmap.pig, R.mipmap.bee,
            R.mipmap.butterfly, R.mipmap.camel, R.mipmap.crab, R.mipmap.cricket, R.mipmap.dolphin, R.mipmap.dove, R.mipmap.duck,
            R.mipmap.elephant, R.mipmap.frog, R.mipmap.giraffe, R.mipmap.hippopotamus, R.mipmap.horse, R.mipmap.lion, R.mipmap.monkey, R.mipmap.owl,
            R.mipmap.parrot, R.mipmap.penguine, R.mipmap.shark, R.mipmap.sheep, R.mipmap.snake, R.mipmap.whale, R.mipmap.zebra,
            R.mipmap.black, R.mipmap.blue, R.mipmap.brown, R.mipmap.green, R.mipmap.grey, R.mipmap.navy, R.mipmap.orange_cl, R.mipmap.pink, R.mipmap.purple,
            R.mipmap.red, R.mipmap.white, R.mipmap.yellow,
            R.mipmap.bike, R.mipmap.bus, R.mipmap.car, R.mipmap.cruise_bike, R.mipmap.helicopter, R.mipmap.truck, R.mipmap.plane, R.mipmap.ship, R.mipmap.train,
            R.mipmap.coffee, R.mipmap.juice, R.mipmap.milk, R.mipmap.soda, R.mipmap.tea, R.mipmap.water,
            R.mipmap.circle, R.mipmap.cross, R.mipmap.diamond, R.mipmap.heart, R.mipmap.hexagon, R.mipmap.oval, R.mipmap.pentagon, R.mipmap.rectangle, R.mipmap.square, R.mipmap.star, R.mipmap.trapezoid, R.mipmap.triangle,
            R.mipmap.armchair, R.mipmap.bar_stool, R.mipmap.bed, R.mipmap.bookcase, R.mipmap.chair, R.mipmap.clock, R.mipmap.knife, R.mipmap.phone, R.mipmap.picture, R.mipmap.sofa, R.mipmap.table, R.mipmap.television,
            R.mipmap.apple, R.mipmap.orange, R.mipmap.pineapple, R.mipmap.strawberry, R.mipmap.banana, R.mipmap.cherry, R.mipmap.coconut, R.mipmap.grapes, R.mipmap.kiwi, R.mipmap.lemon, R.mipmap.mango, R.mipmap.pear, R.mipmap.tomato, R.mipmap.watermelon,
            R.mipmap.apricot, R.mipmap.guava, R.mipmap.litchi, R.mipmap.peach, R.mipmap.pomegranate, R.mipmap.board, R.mipmap.book, R.mipmap.eraser, R.mipmap.globe, R.mipmap.map, R.mipmap.notebook, R.mipmap.pencil, R.mipmap.ruler, R.mipmap.schoolbag, R.mipmap.teacher,
            R.mipmap.ar, R.mipmap.au, R.mipmap.be, R.mipmap.br, R.mipmap.kh, R.mipmap.ca, R.mipmap.cn, R.mipmap.cr, R.mipmap.hr, R.mipmap.cu, R.mipmap.cz, R.mipmap.fi, R.mipmap.fr, R.mipmap.ie, R.mipmap.jp, R.mipmap.la, R.mipmap.nl, R.mipmap.ru, R.mipmap.kr, R.mipmap.sg, R.mipmap.th, R.mipmap.uk, R.mipmap.us, R.mipmap.vn, R.mipmap.ye, R.mipmap.zw,
            R.mipmap.aster, R.mipmap.carnation, R.mipmap.daffodil, R.mipmap.flax, R.mipmap.gerbera, R.mipmap.hibiscus, R.mipmap.jasmine, R.mipmap.lotus, R.mipmap.narcissus, R.mipmap.orchid, R.mipmap.pansy,
            R.mipmap.quisqualis, R.mipmap.rose, R.mipmap.snowdrop, R.mipmap.tulip, R.mipmap.yarrow};

    /**
     * The current category's words and pictures for parts 1 and 2, filled by info(), so that
     * imageName and imageIcon keep every word for part 3.
     */
    private String[] imageNameTest12 = new String[imageName.length];
    private int[] imageIconTest12 = new int[imageIcon.length];

    /**
     * Number of valid leading entries in imageNameTest12 and imageIconTest12; info() sets it to
     * the chosen category's size, and the random picks in getDataTest12 stay below it.
     */
    private int maxGridView = imageName.length;

    /**
     * The four choices of the current part 1 or part 2 question, in grid order, handed to the grid
     * adapters.
     */
    private ArrayList<ItemCustomItem> arrayListGridViewPractice = new ArrayList<>();
    /**
     * countPracticeSentence is the current question number from 1 to 30 and decides the part;
     * positionPractice is the category index 0 to 11 passed to info(); posAnswer is the grid
     * position 0 to 3 of the right choice.
     */
    private int countPracticeSentence, positionPractice, posAnswer;

    /**
     * Last question of each part: 1 to 10 is part 1, 11 to 20 part 2, 21 to 30 part 3. posTest3 is
     * the imageName index of the word being spelled.
     */
    private int partTest1 = 10, partTest2 = 20, partTest3 = 30, posTest3 = 0;
    /**
     * Characters of the current part 3 word in shuffled order; a character's list position is also
     * the number of the select button that shows it.
     */
    private ArrayList<String> arrayStringTest3 = new ArrayList<>();
    /**
     * For each filled answer slot, the number of the select button whose letter went there, so
     * checkTrueFail can rebuild the typed word and Clear can restore the right button.
     */
    private int arraySaveClickedStatus[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * How many answer slots are filled, which is also the index of the next slot to fill.
     */
    private int countClicktest3 = 0;

    static final int TIME_OUT = 3000; // time is milliseconds try to auto dimiss it
    /**
     * Message code that mHandler treats as a request to close the answer dialog.
     */
    static final int MSG_DISMISS_DIALOG = 0;

    /**
     * Clock state: startTime grows by 100 on each tick, and timeMinutes and timeSeconds are its
     * split form, read by checkHighScore when the quiz ends.
     */
    private long timeMinutes = 0, timeSeconds = 0, startTime = 0;
    /**
     * Runs the clock tick on the main thread every 100 ms.
     */
    private Handler myHandler = new Handler();
    /**
     * Name entered for a new high score and the clock text captured when the quiz ends; both are
     * written to the database by showDialogResult.
     */
    private String nameTester = "NO NAME", timeHighscore = "00:00";

    /**
     * Window features have to be requested before any content is set, so the no-title and
     * fullscreen calls come before super.onCreate and setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

        llPractice1 = (LinearLayout) findViewById(R.id.llPractice1);
        llPractice2 = (LinearLayout) findViewById(R.id.llPractice2);
        llPractice3 = (LinearLayout) findViewById(R.id.llPractice3);
        rlPractice4 = (RelativeLayout) findViewById(R.id.rlPractice4);
        tvPractice0Pass = (TextView) findViewById(R.id.tvPractice0Pass);
        tvPractice0Fail = (TextView) findViewById(R.id.tvPractice0Fail);
        tvPractice0Time = (TextView) findViewById(R.id.tvPractice0Time);
        tvPractice1Question = (TextView) findViewById(R.id.tvPractice1Question);
        ivPractice2Question = (ImageView) findViewById(R.id.ivPractice2Question);
        ivPractice3Question = (ImageView) findViewById(R.id.ivPractice3Question);
        gvPractice1 = (GridView) findViewById(R.id.gvPractice1);
        gvPractice2 = (GridView) findViewById(R.id.gvPractice2);

        btnAnswered0 = (Button) findViewById(R.id.btnAnswered0);
        btnAnswered1 = (Button) findViewById(R.id.btnAnswered1);
        btnAnswered2 = (Button) findViewById(R.id.btnAnswered2);
        btnAnswered3 = (Button) findViewById(R.id.btnAnswered3);
        btnAnswered4 = (Button) findViewById(R.id.btnAnswered4);
        btnAnswered5 = (Button) findViewById(R.id.btnAnswered5);
        btnAnswered6 = (Button) findViewById(R.id.btnAnswered6);
        btnAnswered7 = (Button) findViewById(R.id.btnAnswered7);
        btnAnswered8 = (Button) findViewById(R.id.btnAnswered8);
        btnAnswered9 = (Button) findViewById(R.id.btnAnswered9);
        btnAnswered10 = (Button) findViewById(R.id.btnAnswered10);
        btnAnswered11 = (Button) findViewById(R.id.btnAnswered11);
        btnAnswered12 = (Button) findViewById(R.id.btnAnswered12);
        btnAnswered13 = (Button) findViewById(R.id.btnAnswered13);

        btnSelect0 = (Button) findViewById(R.id.btnSelect0);
        btnSelect1 = (Button) findViewById(R.id.btnSelect1);
        btnSelect2 = (Button) findViewById(R.id.btnSelect2);
        btnSelect3 = (Button) findViewById(R.id.btnSelect3);
        btnSelect4 = (Button) findViewById(R.id.btnSelect4);
        btnSelect5 = (Button) findViewById(R.id.btnSelect5);
        btnSelect6 = (Button) findViewById(R.id.btnSelect6);
        btnSelect7 = (Button) findViewById(R.id.btnSelect7);
        btnSelect8 = (Button) findViewById(R.id.btnSelect8);
        btnSelect9 = (Button) findViewById(R.id.btnSelect9);
        btnSelect10 = (Button) findViewById(R.id.btnSelect10);
        btnSelect11 = (Button) findViewById(R.id.btnSelect11);
        btnSelect12 = (Button) findViewById(R.id.btnSelect12);
        btnSelect13 = (Button) findViewById(R.id.btnSelect13);

        ibtnSubmit = (ImageButton) findViewById(R.id.ibtnSubmit);
        ibtnNext = (ImageButton) findViewById(R.id.ibtnNext);
        btnClear = (ImageButton) findViewById(R.id.btnClear);
        ibtnRefresh = (ImageButton) findViewById(R.id.ibtnRefresh);
        ibtnHighScore = (ImageButton) findViewById(R.id.ibtnHighScore);
        ibtnGoodApp = (ImageButton) findViewById(R.id.ibtnGoodApp);

        // The guide dialog also starts the clock, either on its OK button or at once when the
        // player chose not to see it again; part 1 is then built straight away behind it.
        showDailogMemo();
        llPractice1.setVisibility(View.VISIBLE);
        showTest1();

        // The database is opened after part 1 is shown, which works because parts 1 and 2 never
        // touch it; a failure to open is only printed.
        mDataSource = new DataSource(getApplicationContext());
        try {
            mDataSource.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isopenDatabase = sharedPreferences.getBoolean("opendatabase_status2", false);

        // The bundled database is copied only once per install, under the same flag as Main, so
        // a copy Main has made is never overwritten. The flag is set after a successful copy, so
        // a failed copy is retried on the next launch. commit() writes synchronously, so the flag
        // is persisted before continuing.
        if (!isopenDatabase) {
            try {
                mDataSource.copyDatabase(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("opendatabase_status2", true);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Loaded now so checkHighScore has a table to compare with even if the score dialog is
        // never opened.
        listItemHighScore = mDataSource.getAllItemsHighScore();

        // Renew asks for confirmation before restarting from question 1.
        ibtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogRefreshTest();
            }
        });

        ibtnHighScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogHighScore();
            }
        });

        ibtnGoodApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens a store search through an ACTION_VIEW intent with a market: URI;
                // onBackPressed uses the same intent for its More apps button.
                intent.setData(Uri.parse("market://search?q=pub:SamplePublisher"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The clock re-posts itself, so it is stopped here once the screen is gone, and the
        // database is closed.
        myHandler.removeCallbacks(UpdateSongTime);
        mDataSource.close();
        super.onDestroy();
    }

    /**
     * Builds one part 1 or part 2 question: picks a random category, four distinct words from it
     * and which of the four is the answer, then sets the question text or picture for the current
     * part.
     */
    private void getDataTest12() {
        Random random = new Random();
        // nextInt(12) yields 0 to 11, one value for each category case in info().
        positionPractice = random.nextInt(12);
        // info() sets maxGridView to the size of the chosen category and copies that category into
        // the first entries of imageNameTest12 and imageIconTest12. The four random indices below
        // fall inside that category only. It must run before the random picks.
        info(positionPractice);
        // Random different pratice
        final int randomNum1 = random.nextInt(maxGridView);
        // Distinct indices come from redrawing on every collision, which needs at least four words
        // in the category; the smallest category, drinks, has six. Example with maxGridView 6: if
        // randomNum1 is 2 and the second draw is also 2, it is drawn again until it differs.
        int randomNum2 = random.nextInt(maxGridView);
        while (randomNum1 == randomNum2) {
            randomNum2 = random.nextInt(maxGridView);
        }
        int randomNum3 = random.nextInt(maxGridView);
        while (randomNum1 == randomNum3 || randomNum2 == randomNum3) {
            randomNum3 = random.nextInt(maxGridView);
        }

        int randomNum4 = random.nextInt(maxGridView);
        while (randomNum1 == randomNum4 || randomNum2 == randomNum4 || randomNum3 == randomNum4) {
            randomNum4 = random.nextInt(maxGridView);
        }

        // Local copies of the four picks, so the sound listeners below keep this question's word
        // even after the next question refills the shared arrays.
        final String[] imageNameHomework = {imageNameTest12[randomNum1], imageNameTest12[randomNum2], imageNameTest12[randomNum3], imageNameTest12[randomNum4]};
        final int[] imageIconHomework = {imageIconTest12[randomNum1], imageIconTest12[randomNum2], imageIconTest12[randomNum3], imageIconTest12[randomNum4]};

        // string list
        arrayListGridViewPractice.clear();
        // The list was emptied just before, so it holds exactly four items and a list position
        // equals a grid position.
        for (int i = 0; i < 4; i++) {
            arrayListGridViewPractice.add(new ItemCustomItem(imageIconHomework[i], imageNameHomework[i]));
        }

        // posAnswer indexes both these arrays and the grid positions compared in the click
        // listeners.
        posAnswer = random.nextInt(4);
        // Question 1 to 10 shows the word in capitals and 11 to 20 shows its picture; part 3 never
        // calls this method, since only questionImage and questionText do.
        if (countPracticeSentence <= partTest1) {
            tvPractice1Question.setText(imageNameHomework[posAnswer].toUpperCase());
        } else if (countPracticeSentence > partTest1 && countPracticeSentence <= partTest2) {
            ivPractice2Question.setImageResource(imageIconHomework[posAnswer]);
        }

        // audio question for test 1 and test 2
        llPractice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every question, so tapping always plays the current
                // answer word.
                mediaplayerQuestion("" + imageNameHomework[posAnswer]);
            }
        });
        ivPractice2Question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaplayerQuestion("" + imageNameHomework[posAnswer]);
            }
        });
    }

    // method questionImage
    public void questionImage() {
        // Builds a new question and shows its four pictures in gvPractice1 through a fresh
        // adapter.
        getDataTest12();
        AdapterGridViewItemHomeworkImage adapterGridViewItemHomeworkImage = new AdapterGridViewItemHomeworkImage(Practice.this, R.layout.gridview_item_homework_image, arrayListGridViewPractice);
        gvPractice1.setAdapter(adapterGridViewItemHomeworkImage);
        adapterGridViewItemHomeworkImage.notifyDataSetChanged();
    }

    // method questionText
    public void questionText() {
        // Builds a new question and shows its four words in gvPractice2 through a fresh adapter.
        getDataTest12();
        AdapterGridViewItemHomeworkText adapterGridViewItemHomeworkText = new AdapterGridViewItemHomeworkText(Practice.this, R.layout.gridview_item_homework_text, arrayListGridViewPractice);
        gvPractice2.setAdapter(adapterGridViewItemHomeworkText);
        adapterGridViewItemHomeworkText.notifyDataSetChanged();
    }

    // show test 1
    private void showTest1() {
        // Starts the quiz from question 1 with only the part 1 panel visible. refreshAll must run
        // before questionImage, because it sets countPracticeSentence to 1 and getDataTest12 reads
        // that value to decide what to show.
        llPractice1.setVisibility(View.VISIBLE);
        llPractice2.setVisibility(View.GONE);
        llPractice3.setVisibility(View.GONE);
        rlPractice4.setVisibility(View.GONE);
        refreshAll();
        questionImage();
        // Each tap counts one answer and moves on; the guard ignores taps once the question number
        // has passed 10.
        gvPractice1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (countPracticeSentence <= partTest1) {
                    if (position == posAnswer) {
                        countPracticePass++;
                        tvPractice0Pass.setText("" + countPracticePass);
                        mediaplayerQuestion("audio_true");
                    } else {
                        countPracticeFail++;
                        tvPractice0Fail.setText("" + countPracticeFail);
                        mediaplayerQuestion("audio_fail");
                    }
                    countPracticeSentence++;
                    // Example: answering question 10 raises countPracticeSentence from 10 to 11,
                    // which equals partTest1+1, so part 2 opens instead of another picture
                    // question.
                    if (countPracticeSentence == partTest1+1) {
                        showTest2();
                    } else {
                        questionImage();
                    }
                }
            }
        });
    }

    // show test 2
    private void showTest2() {
        // Shows only the part 2 panel and builds its first question; countPracticeSentence is
        // already 11 when part 1 calls this.
        llPractice1.setVisibility(View.GONE);
        llPractice2.setVisibility(View.VISIBLE);
        llPractice3.setVisibility(View.GONE);
        rlPractice4.setVisibility(View.GONE);
        questionText();
        gvPractice2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps count only for questions 11 to 20; answering question 20 raises the number
                // to 21, which equals partTest2+1 and opens the spelling part.
                if (countPracticeSentence > partTest1 && countPracticeSentence <= partTest2) {
                    if (position == posAnswer) {
                        countPracticePass++;
                        tvPractice0Pass.setText("" + countPracticePass);
                        mediaplayerQuestion("audio_true");
                    } else {
                        countPracticeFail++;
                        tvPractice0Fail.setText("" + countPracticeFail);
                        mediaplayerQuestion("audio_fail");
                    }
                    countPracticeSentence++;
                    if (countPracticeSentence == partTest2+1) {
                        showTest3();
                    } else {
                        questionText();
                    }
                }
            }
        });
    }

    // method refresh test 3
    private void refreshTest3() {
        // Hides all letter buttons and answer slots before a new word, so slots left over from a
        // longer word disappear; getDataTest3 then shows only as many as the new word needs.
        btnSelect0.setVisibility(View.GONE);
        btnSelect1.setVisibility(View.GONE);
        btnSelect2.setVisibility(View.GONE);
        btnSelect3.setVisibility(View.GONE);
        btnSelect4.setVisibility(View.GONE);
        btnSelect5.setVisibility(View.GONE);
        btnSelect6.setVisibility(View.GONE);
        btnSelect7.setVisibility(View.GONE);
        btnSelect8.setVisibility(View.GONE);
        btnSelect9.setVisibility(View.GONE);
        btnSelect10.setVisibility(View.GONE);
        btnSelect11.setVisibility(View.GONE);
        btnSelect12.setVisibility(View.GONE);
        btnSelect13.setVisibility(View.GONE);
        btnAnswered0.setVisibility(View.GONE);
        btnAnswered1.setVisibility(View.GONE);
        btnAnswered2.setVisibility(View.GONE);
        btnAnswered3.setVisibility(View.GONE);
        btnAnswered4.setVisibility(View.GONE);
        btnAnswered5.setVisibility(View.GONE);
        btnAnswered6.setVisibility(View.GONE);
        btnAnswered7.setVisibility(View.GONE);
        btnAnswered8.setVisibility(View.GONE);
        btnAnswered9.setVisibility(View.GONE);
        btnAnswered10.setVisibility(View.GONE);
        btnAnswered11.setVisibility(View.GONE);
        btnAnswered12.setVisibility(View.GONE);
        btnAnswered13.setVisibility(View.GONE);
        btnClear.setVisibility(View.VISIBLE);
    }

    // method get test 3
    private void getDataTest3() {
        // Picks a random word from the full list, shows its picture, splits it into one-character
        // strings, shuffles them and puts character i on select button i.
        refreshTest3();
        Random random = new Random();
        // Draws from the full imageName array, which info() leaves as it is.
        posTest3 = random.nextInt(imageName.length);
        // The picture comes from imageIcon at the same index as the word in imageName.
        ivPractice3Question.setImageResource(imageIcon[posTest3]);
        ivPractice3Question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaplayerQuestion("" + imageName[posTest3]);
            }
        });

        // Spaces count as characters, so "bar stool" gets nine buttons, one holding a space. Only
        // entries up to the word length are reset in arraySaveClickedStatus, and only the first
        // countClicktest3 entries are ever read.
        arrayStringTest3.clear();
        for (int i = 0; i < imageName[posTest3].length(); i++) {
            arraySaveClickedStatus[i] = 0;
            arrayStringTest3.add("" + imageName[posTest3].charAt(i));
        }
        // After shuffling, button order no longer follows spelling order, though a shuffle can
        // leave the letters in place.
        Collections.shuffle(arrayStringTest3);
        for (int i = 0; i < arrayStringTest3.size(); i++) {
            createTexttoSelectButton(i);
        }
    }

    // show test 3
    private void showTest3() {
        // Switches to the spelling part, hides Submit and Next until needed, loads the first word
        // and attaches the letter, Next, Submit and Clear listeners once for the rest of the part.
        llPractice1.setVisibility(View.GONE);
        llPractice2.setVisibility(View.GONE);
        llPractice3.setVisibility(View.VISIBLE);
        rlPractice4.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the buttons' space in the layout.
        if (ibtnSubmit.getVisibility() == View.VISIBLE) {
            ibtnSubmit.setVisibility(View.INVISIBLE);
        }
        if (ibtnNext.getVisibility() == View.VISIBLE) {
            ibtnNext.setVisibility(View.INVISIBLE);
        }
        getDataTest3();
        onClickSelectButton();

        // button next
        ibtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next follows a wrong answer: it empties the slots, loads a new word, resets the
                // picture background and moves on. The wrong-answer branch of Submit leaves
                // countPracticeSentence as it is, so it is raised here.
                arrayStringTest3.clear();
                clearAnsweredButton();
                getDataTest3();
                countClicktest3 = 0;
                // At this point frameAnimation holds the Next button's animation, assigned at the
                // end of the Submit handler.
                frameAnimation.stop();
                ivPractice3Question.setBackgroundResource(R.drawable.card_background_selector);
                ibtnNext.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.VISIBLE);
                countPracticeSentence++;
            }
        });

        // button submit
        ibtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A right answer goes straight to the next word unless this was question 30; a
                // wrong answer shows the correct word briefly and waits for Next. On question 30
                // either outcome leads to the high-score check.
                if (checkTrueFail()) {
                    countPracticePass++;
                    tvPractice0Pass.setText("" + countPracticePass);
                    buttonTrue();
                    mediaplayerQuestion("audio_true");
                    // Example: question 30 answered right goes to checkHighScore; question 29
                    // answered right raises the number to 30 and loads the final word.
                    if (countPracticeSentence == partTest3) {
                        if (checkHighScore() == true) {
                            showDialogResult();
                        } else {
                            showDialogExitorRenewTest();
                        }
                    } else {
                        countPracticeSentence++;
                        arrayStringTest3.clear();
                        clearAnsweredButton();
                        getDataTest3();
                        countClicktest3 = 0;
                        frameAnimation.stop();
                        ivPractice3Question.setBackgroundResource(R.drawable.card_background_selector);
                        ibtnNext.setVisibility(View.INVISIBLE);
                        btnClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    countPracticeFail++;
                    tvPractice0Fail.setText("" + countPracticeFail);
                    buttonFail();
                    mediaplayerQuestion("audio_fail");
                    ibtnNext.setVisibility(View.VISIBLE);
                    btnClear.setVisibility(View.INVISIBLE);
                    // The answer dialog is skipped on the last question, where the result dialog
                    // opens instead.
                    if (countPracticeSentence != partTest3) {
                        showTrueAnswer();
                    }
                    if (countPracticeSentence == partTest3) {
                        if (checkHighScore() == true) {
                            showDialogResult();
                        } else {
                            showDialogExitorRenewTest();
                        }
                    }
                }
                // Submit stays hidden until the next word is complete; the Next animation starts
                // on every submission, and after a right answer the Next button itself stays
                // invisible.
                ibtnSubmit.setVisibility(View.INVISIBLE);
                ibtnNext.setBackgroundResource(R.drawable.background_animation_next);
                frameAnimation = (AnimationDrawable) ibtnNext.getBackground();
                frameAnimation.start();
            }
        });

        // button clear text
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-decrement turns the filled count into the index of the last filled slot:
                // with three letters placed the count becomes 2 and slot 2 is cleared. With
                // nothing placed only a toast appears, and Submit hides because the word is no
                // longer complete.
                if (countClicktest3 > 0) {
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(150);
                    mediaplayerQuestion("audio_cleartext");
                    clearTextAnswered(--countClicktest3);
                    ibtnSubmit.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), "Does not has any answer", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Decides whether the finished quiz beats the entry at index 4 of the loaded table: more
     * passes win, and equal passes win only with a strictly shorter time. It also stores the
     * current clock text in timeHighscore for saving.
     */
    private boolean checkHighScore(){
        timeHighscore = tvPractice0Time.getText().toString();
        if(listItemHighScore.get(4).getPass() < countPracticePass ) {
            return true;
        } else if(listItemHighScore.get(4).getPass() == countPracticePass ){
            // Stored times are assumed to be exactly "MM:SS": characters 0-1 are minutes and 3-4
            // are seconds.
            int highScoreMinutes = Integer.valueOf(listItemHighScore.get(4).getTime().substring(0, 2));//00
            int highScoreSeconds = Integer.valueOf(listItemHighScore.get(4).getTime().substring(3, 5));//01
            // Example: a stored "01:20" with 25 passes against a run of 25 passes at 1 min 5 s
            // gives equal minutes and 20 > 5, so the run ranks; at exactly 1 min 20 s it would
            // not.
            if( highScoreMinutes > timeMinutes ) {
                return true;
            } else if(highScoreMinutes == timeMinutes && highScoreSeconds > timeSeconds ){
                return true;
            }
        } return false;
    }

    // method check result true or false for test 3
    private boolean checkTrueFail() {
        // Rebuilds the typed word by mapping each filled slot back to its button's character, then
        // compares it with the target ignoring case. Example: "cat" shuffled to t, c, a; tapping
        // buttons 1, 2, 0 stores 1, 2, 0 and yields "cat". Repeated letters, like the two e's in
        // "sheep", can be taken from either button.
        StringBuilder sbuilderOnclickPosition = new StringBuilder();
        for (int i = 0; i < countClicktest3; i++) {
            sbuilderOnclickPosition.append("" + arrayStringTest3.get(arraySaveClickedStatus[i]));
        }
        if (sbuilderOnclickPosition.toString().equalsIgnoreCase(imageName[posTest3])) {
            return true;
        } else {
            return false;
        }
    }

    // when you select a button
    private void onClickSelectButton() {
        // The fourteen listeners differ only in their index: each writes its letter into the next
        // free slot, records its own index for that slot, plays a click and raises the count. The
        // slot is written before the count rises, because createTexttoAnsweredButton uses the slot
        // index to detect a finished word.
        btnSelect0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The letter is read from the button's own text, which createTexttoSelectButton
                // set from arrayStringTest3.
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect0.getText());
                arraySaveClickedStatus[countClicktest3] = 0;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                // Hiding the tapped button stops the same letter from being placed twice, and
                // INVISIBLE keeps the other buttons where they are.
                btnSelect0.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect1.getText());
                arraySaveClickedStatus[countClicktest3] = 1;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect1.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect2.getText());
                arraySaveClickedStatus[countClicktest3] = 2;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect2.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect3.getText());
                arraySaveClickedStatus[countClicktest3] = 3;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect3.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect4.getText());
                arraySaveClickedStatus[countClicktest3] = 4;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect4.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect5.getText());
                arraySaveClickedStatus[countClicktest3] = 5;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect5.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect6.getText());
                arraySaveClickedStatus[countClicktest3] = 6;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect6.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect7.getText());
                arraySaveClickedStatus[countClicktest3] = 7;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect7.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect8.getText());
                arraySaveClickedStatus[countClicktest3] = 8;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect8.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect9.getText());
                arraySaveClickedStatus[countClicktest3] = 9;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect9.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect10.getText());
                arraySaveClickedStatus[countClicktest3] = 10;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect10.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect11.getText());
                arraySaveClickedStatus[countClicktest3] = 11;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect11.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect12.getText());
                arraySaveClickedStatus[countClicktest3] = 12;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect12.setVisibility(View.INVISIBLE);
            }
        });
        btnSelect13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTexttoAnsweredButton(countClicktest3, "" + btnSelect13.getText());
                arraySaveClickedStatus[countClicktest3] = 13;
                mediaplayerQuestion("audio_click");
                countClicktest3++;
                btnSelect13.setVisibility(View.INVISIBLE);
            }
        });
    }

    //clear text answer
    private void clearTextAnswered(int posClear) {
        // Undoes one placement: looks up which select button filled slot posClear, shows that
        // button again with its letter, then blanks the slot. Indices outside 0 to 13 fall to the
        // default case and change nothing.
        createTexttoSelectButton(arraySaveClickedStatus[posClear]);
        switch (posClear) {
            case 0:
                btnAnswered0.setText("");
                break;
            case 1:
                btnAnswered1.setText("");
                break;
            case 2:
                btnAnswered2.setText("");
                break;
            case 3:
                btnAnswered3.setText("");
                break;
            case 4:
                btnAnswered4.setText("");
                break;
            case 5:
                btnAnswered5.setText("");
                break;
            case 6:
                btnAnswered6.setText("");
                break;
            case 7:
                btnAnswered7.setText("");
                break;
            case 8:
                btnAnswered8.setText("");
                break;
            case 9:
                btnAnswered9.setText("");
                break;
            case 10:
                btnAnswered10.setText("");
                break;
            case 11:
                btnAnswered11.setText("");
                break;
            case 12:
                btnAnswered12.setText("");
                break;
            case 13:
                btnAnswered13.setText("");
                break;
            default:
                break;
        }
    }

    // create text for selected button
    private void createTexttoAnsweredButton(int posAnserwedButton, String textAnsweredTest3) {
        // Writes a letter into answer slot posAnserwedButton; the switch maps index 0 to 13 onto
        // the matching button and ignores anything else.
        switch (posAnserwedButton) {
            case 0:
                btnAnswered0.setText(textAnsweredTest3);
                break;
            case 1:
                btnAnswered1.setText(textAnsweredTest3);
                break;
            case 2:
                btnAnswered2.setText(textAnsweredTest3);
                break;
            case 3:
                btnAnswered3.setText(textAnsweredTest3);
                break;
            case 4:
                btnAnswered4.setText(textAnsweredTest3);
                break;
            case 5:
                btnAnswered5.setText(textAnsweredTest3);
                break;
            case 6:
                btnAnswered6.setText(textAnsweredTest3);
                break;
            case 7:
                btnAnswered7.setText(textAnsweredTest3);
                break;
            case 8:
                btnAnswered8.setText(textAnsweredTest3);
                break;
            case 9:
                btnAnswered9.setText(textAnsweredTest3);
                break;
            case 10:
                btnAnswered10.setText(textAnsweredTest3);
                break;
            case 11:
                btnAnswered11.setText(textAnsweredTest3);
                break;
            case 12:
                btnAnswered12.setText(textAnsweredTest3);
                break;
            case 13:
                btnAnswered13.setText(textAnsweredTest3);
                break;
            default:
                break;
        }
        // Submit appears when the last slot of the word is filled; for "cat" the list size is 3,
        // so filling slot 2 reveals it.
        if(posAnserwedButton == arrayStringTest3.size()-1) {
            // The visibility check keeps the animation from restarting if Submit is already
            // showing.
            if ( ibtnSubmit.getVisibility() == View.INVISIBLE) {
                ibtnSubmit.setVisibility(View.VISIBLE);
                ibtnSubmit.setBackgroundResource(R.drawable.background_animation_submit);
                frameAnimation = (AnimationDrawable) ibtnSubmit.getBackground();
                frameAnimation.start();
            }
        }
    }

    // create text for select button
    private void createTexttoSelectButton(int posButton) {
        // Shows select button posButton with arrayStringTest3's character at that index and also
        // shows answer slot posButton; getDataTest3 calls it for every index, so the number of
        // visible slots matches the word length.
        switch (posButton) {
            case 0:
                btnAnswered0.setVisibility(View.VISIBLE);
                btnSelect0.setVisibility(View.VISIBLE);
                btnSelect0.setText(arrayStringTest3.get(posButton));
                break;
            case 1:
                btnAnswered1.setVisibility(View.VISIBLE);
                btnSelect1.setVisibility(View.VISIBLE);
                btnSelect1.setText(arrayStringTest3.get(posButton));
                break;
            case 2:
                btnAnswered2.setVisibility(View.VISIBLE);
                btnSelect2.setVisibility(View.VISIBLE);
                btnSelect2.setText(arrayStringTest3.get(posButton));
                break;
            case 3:
                btnAnswered3.setVisibility(View.VISIBLE);
                btnSelect3.setVisibility(View.VISIBLE);
                btnSelect3.setText(arrayStringTest3.get(posButton));
                break;
            case 4:
                btnAnswered4.setVisibility(View.VISIBLE);
                btnSelect4.setVisibility(View.VISIBLE);
                btnSelect4.setText(arrayStringTest3.get(posButton));
                break;
            case 5:
                btnAnswered5.setVisibility(View.VISIBLE);
                btnSelect5.setVisibility(View.VISIBLE);
                btnSelect5.setText(arrayStringTest3.get(posButton));
                break;
            case 6:
                btnAnswered6.setVisibility(View.VISIBLE);
                btnSelect6.setVisibility(View.VISIBLE);
                btnSelect6.setText(arrayStringTest3.get(posButton));
                break;
            case 7:
                btnAnswered7.setVisibility(View.VISIBLE);
                btnSelect7.setVisibility(View.VISIBLE);
                btnSelect7.setText(arrayStringTest3.get(posButton));
                break;
            case 8:
                btnAnswered8.setVisibility(View.VISIBLE);
                btnSelect8.setVisibility(View.VISIBLE);
                btnSelect8.setText(arrayStringTest3.get(posButton));
                break;
            case 9:
                btnAnswered9.setVisibility(View.VISIBLE);
                btnSelect9.setVisibility(View.VISIBLE);
                btnSelect9.setText(arrayStringTest3.get(posButton));
                break;
            case 10:
                btnAnswered10.setVisibility(View.VISIBLE);
                btnSelect10.setVisibility(View.VISIBLE);
                btnSelect10.setText(arrayStringTest3.get(posButton));
                break;
            case 11:
                btnAnswered11.setVisibility(View.VISIBLE);
                btnSelect11.setVisibility(View.VISIBLE);
                btnSelect11.setText(arrayStringTest3.get(posButton));
                break;
            case 12:
                btnAnswered12.setVisibility(View.VISIBLE);
                btnSelect12.setVisibility(View.VISIBLE);
                btnSelect12.setText(arrayStringTest3.get(posButton));
                break;
            case 13:
                btnAnswered13.setVisibility(View.VISIBLE);
                btnSelect13.setVisibility(View.VISIBLE);
                btnSelect13.setText(arrayStringTest3.get(posButton));
                break;
            default:
                break;
        }

    }

    // clear text of all answered buttons
    private void clearAnsweredButton() {
        // Blanks the text of all fourteen slots without changing which of them are visible.
        btnAnswered0.setText("");
        btnAnswered1.setText("");
        btnAnswered2.setText("");
        btnAnswered3.setText("");
        btnAnswered4.setText("");
        btnAnswered5.setText("");
        btnAnswered6.setText("");
        btnAnswered7.setText("");
        btnAnswered8.setText("");
        btnAnswered9.setText("");
        btnAnswered10.setText("");
        btnAnswered11.setText("");
        btnAnswered12.setText("");
        btnAnswered13.setText("");
    }

    // true answer for test 3
    private void buttonTrue() {
        // Starts the right-answer animation behind the part 3 picture; frameAnimation points to it
        // until the Submit handler reassigns it to the Next animation.
        ivPractice3Question.setBackgroundResource(R.drawable.background_animation_true);
        frameAnimation = (AnimationDrawable) ivPractice3Question.getBackground();
        frameAnimation.start();
    }

    // fail answer for test 3
    private void buttonFail() {
        // Starts the wrong-answer animation behind the part 3 picture, with the same use of
        // frameAnimation as buttonTrue.
        ivPractice3Question.setBackgroundResource(R.drawable.background_animation_fail);
        frameAnimation = (AnimationDrawable) ivPractice3Question.getBackground();
        frameAnimation.start();
    }

    // method audio question
    private void mediaplayerQuestion(String imageName) {
        // Frees the last player, which stops a sound that is still playing, so sounds never
        // overlap. release() may be called again on a player that has freed itself.
        mediaPlayer.release();
        // Plays the asset named by the argument plus ".mp3" once; the argument is a quiz word or a
        // key such as "audio_true", and a word with a space, such as "cruise bike", opens "cruise
        // bike.mp3". Any exception of the caught kinds is printed and no sound plays.
        mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            // openFd returns a window into the packaged asset file, so the start offset and length
            // tell the player where the sound lies inside it.
            AssetFileDescriptor descriptor = getAssets().openFd(imageName + ".mp3");
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();

            // prepare() loads the sound synchronously and must finish before start(); failures
            // there fall into the catch blocks below.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            mediaPlayer.setVolume(3f, 3f);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releases the player once playback finishes.
                    mp.release();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // info for test 1 and 2
    private void info(int positionPracticeTemp) {

        // Loads category positionPracticeTemp (0 numbers, 1 letters, 2 animals, 3 colours, 4
        // vehicles, 5 drinks, 6 shapes, 7 house items, 8 fruits, 9 flowers, 10 school, 11
        // countries) into the leading entries of imageNameTest12 and imageIconTest12 and sets
        // maxGridView to its size. Entries beyond maxGridView keep older values but are never
        // picked.
        switch (positionPracticeTemp) {
            case 0:
                String[] imageNameNumbers = new String[]{"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
                int[] imageIconNumbers = new int[]{R.mipmap.one, R.mipmap.two, R.mipmap.three, R.mipmap.four, R.mipmap.five, R.mipmap.six, R.mipmap.seven, R.mipmap.eight,
                        R.mipmap.nine, R.mipmap.ten};
                // The word count also bounds the index into the picture array, so each pair of
                // local arrays must have equal length and order.
                maxGridView = imageNameNumbers.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameNumbers[i];
                    imageIconTest12[i] = imageIconNumbers[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconNumbers[i], imageNameNumbers[i]));
                }
                break;
            case 1:
                // The single letters and their pictures exist only here and not in imageName, so
                // they appear in parts 1 and 2 but never in the spelling part.
                String[] imageNameAlphabetics = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k",
                        "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
                int[] imageIconAlphabetics = new int[]{R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.d, R.mipmap.e, R.mipmap.f, R.mipmap.g, R.mipmap.h,
                        R.mipmap.i, R.mipmap.j, R.mipmap.k, R.mipmap.l, R.mipmap.m, R.mipmap.n, R.mipmap.o, R.mipmap.p, R.mipmap.q, R.mipmap.r, R.mipmap.s, R.mipmap.t, R.mipmap.u,
                        R.mipmap.v, R.mipmap.w, R.mipmap.x, R.mipmap.y, R.mipmap.z};
                maxGridView = imageNameAlphabetics.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameAlphabetics[i];
                    imageIconTest12[i] = imageIconAlphabetics[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconAlphabetics[i], imageNameAlphabetics[i]));
                }
                break;

            case 2:
                // Twenty-eight animals; this is the second largest category after none, tied with
                // nothing, and gives the widest choice of distractors in parts 1 and 2.
                String[] imageNameAnimals = new String[]{"cat", "chicken", "cow", "dog", "pig",
                        "bee", "butterfly", "camel", "crab", "cricket", "dolphin", "dove", "duck", "elephant", "frog",
                        "giraffe", "hippopotamus", "horse", "lion", "monkey", "owl", "parrot", "penguine", "shark",
                        "sheep", "snake", "whale", "zebra"};

                int[] imageIconAnimals = new int[]{
                        R.mipmap.cat, R.mipmap.chicken, R.mipmap.cow, R.mipmap.dog, R.mipmap.pig,
                        R.mipmap.bee, R.mipmap.butterfly, R.mipmap.camel, R.mipmap.crab, R.mipmap.cricket,
                        R.mipmap.dolphin, R.mipmap.dove, R.mipmap.duck, R.mipmap.elephant, R.mipmap.frog,
                        R.mipmap.giraffe, R.mipmap.hippopotamus, R.mipmap.horse,
                        R.mipmap.lion, R.mipmap.monkey, R.mipmap.owl, R.mipmap.parrot, R.mipmap.penguine,
                        R.mipmap.shark, R.mipmap.sheep, R.mipmap.snake, R.mipmap.whale, R.mipmap.zebra
                };
                maxGridView = imageNameAnimals.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameAnimals[i];
                    imageIconTest12[i] = imageIconAnimals[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconAnimals[i], imageNameAnimals[i]));
                }
                break;
            case 3:
                // "orange" appears here with R.mipmap.orange_cl and among the fruits with
                // R.mipmap.orange, so the same word points to a different picture depending on the
                // category.
                String[] imageNameColors = new String[]{"black", "blue", "brown",
                        "green", "grey", "navy", "orange", "pink", "purple", "red",
                        "white", "yellow"};

                int[] imageIconColors = new int[]{
                        R.mipmap.black, R.mipmap.blue, R.mipmap.brown, R.mipmap.green, R.mipmap.grey,
                        R.mipmap.navy, R.mipmap.orange_cl, R.mipmap.pink, R.mipmap.purple,
                        R.mipmap.red, R.mipmap.white, R.mipmap.yellow
                };
                maxGridView = imageNameColors.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameColors[i];
                    imageIconTest12[i] = imageIconColors[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconColors[i], imageNameColors[i]));
                }
                break;
            case 4:
                // Nine vehicles; "cruise bike" is shown as written in parts 1 and 2, while in part
                // 3 its space becomes a letter button of its own.
                String[] imageNameVehicles = new String[]{"bike", "bus", "car", "cruise bike", "helicopter", "truck",
                        "plane", "ship", "train",

                };

                int[] imageIconVehicles = new int[]{
                        R.mipmap.bike, R.mipmap.bus, R.mipmap.car, R.mipmap.cruise_bike, R.mipmap.helicopter,
                        R.mipmap.truck, R.mipmap.plane, R.mipmap.ship, R.mipmap.train,

                };
                maxGridView = imageNameVehicles.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameVehicles[i];
                    imageIconTest12[i] = imageIconVehicles[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconVehicles[i], imageNameVehicles[i]));
                }
                break;
            case 5:
                String[] imageNameDrinks = new String[]{"coffee", "juice", "milk",
                        "soda", "tea", "water",

                };

                int[] imageIconDrinks = new int[]{
                        R.mipmap.coffee, R.mipmap.juice, R.mipmap.milk, R.mipmap.soda,
                        R.mipmap.tea, R.mipmap.water,

                };
                maxGridView = imageNameDrinks.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameDrinks[i];
                    imageIconTest12[i] = imageIconDrinks[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconDrinks[i], imageNameDrinks[i]));
                }
                break;
            case 6:
                String[] imageNameGeometrys = new String[]{"circle", "cross", "diamond", "heart",
                        "hexagon", "oval", "pentagon", "rectangle", "square", "star", "trapezoid",
                        "triangle"
                };

                int[] imageIconGeometrys = new int[]{
                        R.mipmap.circle, R.mipmap.cross, R.mipmap.diamond, R.mipmap.heart, R.mipmap.hexagon,
                        R.mipmap.oval, R.mipmap.pentagon, R.mipmap.rectangle, R.mipmap.square,
                        R.mipmap.star, R.mipmap.trapezoid, R.mipmap.triangle
                };
                maxGridView = imageNameGeometrys.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameGeometrys[i];
                    imageIconTest12[i] = imageIconGeometrys[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconGeometrys[i], imageNameGeometrys[i]));
                }
                break;
            case 7:
                // Twelve house items; "bar stool" carries a space in the same way as "cruise
                // bike".
                String[] imageNameHouse = new String[]{"armchair", "bar stool", "bed", "bookcase", "chair", "clock", "knife", "phone",
                        "picture", "sofa", "table", "television"
                };

                int[] imageIconHouse = new int[]{
                        R.mipmap.armchair, R.mipmap.bar_stool, R.mipmap.bed, R.mipmap.bookcase,
                        R.mipmap.chair, R.mipmap.clock, R.mipmap.knife, R.mipmap.phone, R.mipmap.picture,
                        R.mipmap.sofa, R.mipmap.table, R.mipmap.television
                };
                maxGridView = imageNameHouse.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameHouse[i];
                    imageIconTest12[i] = imageIconHouse[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconHouse[i], imageNameHouse[i]));
                }
                break;
            case 8:
                String[] imageNameFruits = new String[]{"apple", "orange", "pineapple", "strawberry",
                        "banana", "cherry", "coconut", "grapes", "kiwi", "lemon", "mango", "pear", "tomato", "watermelon",
                        "apricot", "guava", "litchi", "peach", "pomegranate",
                };

                int[] imageIconFruits = new int[]{
                        R.mipmap.apple, R.mipmap.orange, R.mipmap.pineapple, R.mipmap.strawberry,
                        R.mipmap.banana, R.mipmap.cherry, R.mipmap.coconut, R.mipmap.grapes, R.mipmap.kiwi, R.mipmap.lemon, R.mipmap.mango, R.mipmap.pear, R.mipmap.tomato, R.mipmap.watermelon,
                        R.mipmap.apricot, R.mipmap.guava, R.mipmap.litchi, R.mipmap.peach, R.mipmap.pomegranate,
                };
                maxGridView = imageNameFruits.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameFruits[i];
                    imageIconTest12[i] = imageIconFruits[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconFruits[i], imageNameFruits[i]));
                }
                break;
            case 9:
                String[] imageNameFlowers = new String[]{"aster", "carnation", "daffodil", "flax", "gerbera", "hibiscus", "jasmine", "lotus", "narcissus", "orchid", "pansy", "quisqualis",
                        "rose", "snowdrop", "tulip", "yarrow",
                };

                int[] imageIconFlowers = new int[]{
                        R.mipmap.aster, R.mipmap.carnation, R.mipmap.daffodil, R.mipmap.flax, R.mipmap.gerbera, R.mipmap.hibiscus, R.mipmap.jasmine, R.mipmap.lotus, R.mipmap.narcissus, R.mipmap.orchid, R.mipmap.pansy,
                        R.mipmap.quisqualis, R.mipmap.rose, R.mipmap.snowdrop, R.mipmap.tulip, R.mipmap.yarrow,
                };
                maxGridView = imageNameFlowers.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameFlowers[i];
                    imageIconTest12[i] = imageIconFlowers[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconFlowers[i], imageNameFlowers[i]));
                }
                break;
            case 10:
                String[] imageNameSchool = new String[]{"board", "book", "eraser",
                        "globe", "map", "notebook", "pencil", "ruler", "schoolbag",
                        "teacher"
                };

                int[] imageIconSchool = new int[]{
                        R.mipmap.board, R.mipmap.book, R.mipmap.eraser, R.mipmap.globe, R.mipmap.map,
                        R.mipmap.notebook, R.mipmap.pencil, R.mipmap.ruler, R.mipmap.schoolbag,
                        R.mipmap.teacher
                };
                maxGridView = imageNameSchool.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameSchool[i];
                    imageIconTest12[i] = imageIconSchool[i];
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconSchool[i], imageNameSchool[i]));
                }
                break;
            case 11:
                // Twenty-six countries, paired with pictures named by short codes in the same
                // order; "czech republic" and "united kingdom" have fourteen characters, as many
                // as part 3 has letter buttons.
                String[] imageNameCountrys = new String[]{"argentina", "australia", "belgium", "brazil", "cambodia", "canada",
                        "china", "costa rica", "croatia", "cuba", "czech republic", "finland", "france",
                        "ireland", "japan", "laos", "netherlands", "russia", "south korea", "singapore",
                        "thailand", "united kingdom", "united states", "vietnam", "yemen", "zimbabwe"
                };

                int[] imageIconCountrys = new int[]{
                        R.mipmap.ar, R.mipmap.au, R.mipmap.be, R.mipmap.br, R.mipmap.kh, R.mipmap.ca,
                        R.mipmap.cn, R.mipmap.cr, R.mipmap.hr, R.mipmap.cu, R.mipmap.cz, R.mipmap.fi,
                        R.mipmap.fr, R.mipmap.ie, R.mipmap.jp, R.mipmap.la, R.mipmap.nl, R.mipmap.ru,
                        R.mipmap.kr, R.mipmap.sg, R.mipmap.th, R.mipmap.uk, R.mipmap.us, R.mipmap.vn,
                        R.mipmap.ye, R.mipmap.zw
                };
                maxGridView = imageNameCountrys.length;
                for (int i = 0; i < maxGridView; i++) {
                    imageNameTest12[i] = imageNameCountrys[i];
                    imageIconTest12[i] = imageIconCountrys[i];
                    // Reads back imageNameTest12[i], which was assigned from the country list one
                    // line earlier, so the value is the same.
                    arrayListGridViewPractice.add(new ItemCustomItem(imageIconCountrys[i], imageNameTest12[i]));
                }
                break;
            default:
                break;
        }
    }

    // dialog show true answer of test 3
    private void showTrueAnswer() {
        // Shows the correct spelling after a wrong part 3 answer; it is cancelable, so the player
        // may close it before the timed dismissal.
        final AlertDialog.Builder alertDialogTrueAnswer = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alertLayoutBackPressed = layoutInflater.inflate(R.layout.dailog_failanswer, null);
        alertDialogTrueAnswer.setView(alertLayoutBackPressed);
        alertDialogTrueAnswer.setIcon(R.drawable.ic_done_black_48dp);
        alertDialogTrueAnswer.setTitle(Html.fromHtml(" <b>True answer is:</b>"));
        TextView tvTrueAnswer = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        tvTrueAnswer.setText("" + imageName[posTest3]);
        alertDialogTrueAnswer.setCancelable(true);

        dialog = alertDialogTrueAnswer.create();
        // Centres the dialog with no offset before it is shown.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        wmlp.x = 0;
        wmlp.y = 0;
        dialog.show();
        // After TIME_OUT ms mHandler receives MSG_DISMISS_DIALOG and closes the dialog held in the
        // field if it is still open.
        mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, TIME_OUT);
    }

    // dialog show refresh test
    private void showDialogRefreshTest() {
        // Asks before restarting the quiz; No leaves everything as it is.
        final AlertDialog.Builder alertDialogHappy = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alertLayoutBackPressed = layoutInflater.inflate(R.layout.dailog_refreshtesting, null);
        alertDialogHappy.setView(alertLayoutBackPressed);
        alertDialogHappy.setIcon(R.drawable.ic_autorenew_black_48dp);
        alertDialogHappy.setTitle(Html.fromHtml(" <b>Renew testing</b>"));
        TextView tvNotice = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        tvNotice.setText("Do you want to renew your testing?");
        alertDialogHappy.setCancelable(true);

        alertDialogHappy.setPositiveButton(Html.fromHtml("<font color='#0000CC'>Yes</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // showTest1 resets the scores, question number and startTime through refreshAll,
                // while the clock tick keeps running and counts up from zero again.
                showTest1();
            }
        });
        alertDialogHappy.setNegativeButton(Html.fromHtml("<font color='#0000CC'>No</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialogHappy = alertDialogHappy.create();
        dialogHappy.show();
    }

    // refresh All button, TextView
    private void refreshAll() {
        // Returns all quiz state to the start: scores 0, question 1, clock label "00:00", no
        // letters placed, slot texts empty and every letter control hidden.
        countPracticePass = 0;
        countPracticeFail = 0;
        countPracticeSentence = 1;
        tvPractice0Pass.setText("" + countPracticePass);
        tvPractice0Fail.setText("" + countPracticeFail);
        tvPractice0Time.setText("00:00");
        countClicktest3 = 0;

        btnAnswered0.setText("");
        btnAnswered1.setText("");
        btnAnswered2.setText("");
        btnAnswered3.setText("");
        btnAnswered4.setText("");
        btnAnswered5.setText("");
        btnAnswered6.setText("");
        btnAnswered7.setText("");
        btnAnswered8.setText("");
        btnAnswered9.setText("");
        btnAnswered10.setText("");
        btnAnswered11.setText("");
        btnAnswered12.setText("");
        btnAnswered13.setText("");

        btnSelect0.setVisibility(View.GONE);
        btnSelect1.setVisibility(View.GONE);
        btnSelect2.setVisibility(View.GONE);
        btnSelect3.setVisibility(View.GONE);
        btnSelect4.setVisibility(View.GONE);
        btnSelect5.setVisibility(View.GONE);
        btnSelect6.setVisibility(View.GONE);
        btnSelect7.setVisibility(View.GONE);
        btnSelect8.setVisibility(View.GONE);
        btnSelect9.setVisibility(View.GONE);
        btnSelect10.setVisibility(View.GONE);
        btnSelect11.setVisibility(View.GONE);
        btnSelect12.setVisibility(View.GONE);
        btnSelect13.setVisibility(View.GONE);
        btnAnswered0.setVisibility(View.GONE);
        btnAnswered1.setVisibility(View.GONE);
        btnAnswered2.setVisibility(View.GONE);
        btnAnswered3.setVisibility(View.GONE);
        btnAnswered4.setVisibility(View.GONE);
        btnAnswered5.setVisibility(View.GONE);
        btnAnswered6.setVisibility(View.GONE);
        btnAnswered7.setVisibility(View.GONE);
        btnAnswered8.setVisibility(View.GONE);
        btnAnswered9.setVisibility(View.GONE);
        btnAnswered10.setVisibility(View.GONE);
        btnAnswered11.setVisibility(View.GONE);
        btnAnswered12.setVisibility(View.GONE);
        btnAnswered13.setVisibility(View.GONE);
        // Zeroing startTime restarts the elapsed count; the running tick picks it up on its next
        // run.
        startTime = 0;
    }

    // show dailog memo
    private void showDailogMemo() {

        // Shows the guide unless the player asked to hide it, and starts the clock either when OK
        // is pressed or at once. The dialog is not cancelable, so the clock cannot start without
        // OK.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_englishforkids_guide, null);
        alertDialog.setIcon(R.drawable.ic_speaker_notes_green_48dp);
        alertDialog.setTitle(Html.fromHtml(" <b>Guide</b>"));
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(false);
        // dialog_status stays false until the player presses OK with the box ticked.
        boolean dialog_status = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dialog_status", false);
        final CheckBox checkboxDailog = (CheckBox) alertLayout.findViewById(R.id.checkboxDailog);

        if (dialog_status == false) {
            alertDialog.setPositiveButton(Html.fromHtml("<font color='#008080'>OK</font>"),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Stores the checkbox state, so an unticked box shows the guide again
                            // on the next start.
                            editor.putBoolean("dialog_status", checkboxDailog.isChecked());
                            editor.commit();
                            dialog.dismiss();
                            UpdateSongTime = new Runnable() {

                                public void run() {
                                    // Each tick adds 100 and splits the total into minutes and
                                    // leftover seconds: startTime 65000 gives 1 minute and 65 - 60
                                    // = 5 seconds, shown as "01:05".
                                    startTime += 100;
                                    timeMinutes = TimeUnit.MILLISECONDS.toMinutes(startTime);
                                    timeSeconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));
                                    tvPractice0Time.setText(String.format("%02d:%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(startTime),
                                            TimeUnit.MILLISECONDS.toSeconds(startTime) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime))));
                                    // The tick re-posts itself, so one initial post keeps the
                                    // clock running until removeCallbacks is called.
                                    myHandler.postDelayed(this, 100);
                                }
                            };
                            myHandler.postDelayed(UpdateSongTime, 100);
                        }
                    }).show();
        } else {
            // Same tick as above, started without waiting for the guide.
            UpdateSongTime = new Runnable() {

                public void run() {
                    startTime += 100;
                    timeMinutes = TimeUnit.MILLISECONDS.toMinutes(startTime);
                    timeSeconds = TimeUnit.MILLISECONDS.toSeconds(startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime));
                    tvPractice0Time.setText(String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(startTime),
                            TimeUnit.MILLISECONDS.toSeconds(startTime) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(startTime))));
                    myHandler.postDelayed(this, 100);
                }
            };
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    // timer
    private Runnable UpdateSongTime;

    /**
     * Main-thread handler used for the delayed close of the correct-answer dialog; UpdateSongTime,
     * declared just above, is the clock tick shared by showDailogMemo, onDestroy and the
     * return-testing buttons.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_DIALOG:
                    // The null and isShowing checks cover a dialog that was never created or that
                    // the player already closed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // dialog show high score
    private void showDialogHighScore(){
        // Shows the score table, reading it again from the database on each opening; the reload
        // also refreshes listItemHighScore for checkHighScore.
        final AlertDialog.Builder  alertDialogHighScore = new AlertDialog.Builder(this);
        LayoutInflater  layoutInflater = getLayoutInflater();
        View alertLayoutBackPressed = layoutInflater.inflate(R.layout.dialog_highsocre, null);
        alertDialogHighScore.setView(alertLayoutBackPressed);
        alertDialogHighScore.setIcon(R.drawable.ic_highscore);
        alertDialogHighScore.setTitle(Html.fromHtml(" <b>High score</b>"));

        lvHighScore = (ListView) alertLayoutBackPressed.findViewById(R.id.lvHighScore);
        // Get list high score from SQLite
        listItemHighScore = mDataSource.getAllItemsHighScore();
        // list view
        mListViewAdapterHighScore = new ListViewAdapterHighScore(getApplicationContext(), listItemHighScore);
        // A new adapter is built around the freshly read list each time the dialog opens.
        lvHighScore.setAdapter(mListViewAdapterHighScore);
        mListViewAdapterHighScore.notifyDataSetChanged();

        alertDialogHighScore.setCancelable(true);

        alertDialogHighScore.setPositiveButton(Html.fromHtml("<font color='#0000CC'>OK</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialogHighScore = alertDialogHighScore.create();
        dialogHighScore.show();
    }

    //show dialog result
    private void showDialogResult(){
        // Asks for the player's name after a ranking score and shows the passes out of 30. The
        // dialog is not cancelable, so it closes only through a valid name.
        AlertDialog.Builder  alertDialogEnterName = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alertLayoutEnterName = layoutInflater.inflate(R.layout.dailog_enterinfomation, null);
        alertDialogEnterName.setView(alertLayoutEnterName);
        alertDialogEnterName.setIcon(R.drawable.ic_highscore);
        alertDialogEnterName.setTitle(Html.fromHtml(" <b>New high score</b>"));
        TextView tvEnterInfomation = (TextView) alertLayoutEnterName.findViewById(R.id.tvEnterInfomation);
        final TextView tvEnterError = (TextView) alertLayoutEnterName.findViewById(R.id.tvEnterError);
        final EditText edtEnterName =  (EditText) alertLayoutEnterName.findViewById(R.id.edtEnterName);

        tvEnterInfomation.setText("Your high score: "+ this.tvPractice0Pass.getText()+"/30\nPlease enter your name:") ;
        alertDialogEnterName.setCancelable(false);

        tvEnterError.setVisibility(View.GONE);

        alertDialogEnterName.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final AlertDialog dialogEnterName = alertDialogEnterName.create();
        dialogEnterName.show();
        // Replacing the positive button's listener after show() stops the dialog from closing by
        // itself, so an invalid name keeps it open with an error.
        dialogEnterName.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid name has 2 to 14 characters: "Al" is accepted, while "A" or a
                // 15-character name shows the error.
                if(edtEnterName.getText().length()>=2 && edtEnterName.getText().length()<15){
                    nameTester = edtEnterName.getText().toString();
                    // The new result is written under the first argument 6, then the whole table
                    // is read back, sorted and rewritten in rank order by the loop below.
                    mDataSource.updateEngineerSQLHighScore(6, nameTester, countPracticePass, countPracticeFail, timeHighscore);
                    listItemHighScore = mDataSource.getAllItemsHighScore();
                    // Sorts best first by passes times 1000 minus time in seconds, so passes
                    // decide and time breaks ties while times stay under 1000 s. Example: 25
                    // passes at "01:05" gives 25000 - 65 = 24935 and ranks above 25 passes at
                    // "01:20", 24920. Comparing item2's key to item1's gives descending order.
                    Collections.sort(listItemHighScore, new Comparator<ItemHighScore>() {
                        @Override
                        public int compare(ItemHighScore item1, ItemHighScore item2) {
                            int tMinutes = Integer.valueOf(item1.getTime().substring(0, 2));
                            int tSeconds = Integer.valueOf(item1.getTime().substring(3, 5));
                            int tTime1 = tMinutes*60+tSeconds;
                            tMinutes = Integer.valueOf(item2.getTime().substring(0, 2));
                            tSeconds = Integer.valueOf(item2.getTime().substring(3, 5));
                            int tTime2 = tMinutes*60+tSeconds;
                            return Integer.valueOf(item2.getPass()*1000-tTime2).compareTo(Integer.valueOf(item1.getPass()*1000-tTime1));
                        }
                    });
                    // Rewrites each sorted entry under positions 1 to the list size, so stored
                    // order follows rank order.
                    for(int i=0; i<listItemHighScore.size(); i++){
                        mDataSource.updateEngineerSQLHighScore(i+1, listItemHighScore.get(i).getName(),
                                listItemHighScore.get(i).getPass(), listItemHighScore.get(i).getFail(), listItemHighScore.get(i).getTime());
                    }
                    dialogEnterName.dismiss();
                    showDialogExitorRenewTestHighScore();
                } else {
                    tvEnterError.setVisibility(View.VISIBLE);
                    tvEnterError.setText("Error: You have to enter your name more than 2 letters and less than 15 letters");
                }
            }
        });

    }

    //show dialog exit or renew test
    private void showDialogExitorRenewTest(){
        // Ending dialog when the score did not rank; the player chooses to restart or leave, and
        // the dialog is not cancelable.
        final AlertDialog.Builder  alertDialogHappy = new AlertDialog.Builder(this);
        LayoutInflater  layoutInflater = getLayoutInflater();
        View  alertLayoutBackPressed = layoutInflater.inflate(R.layout.dailog_happy, null);
        alertDialogHappy.setView(alertLayoutBackPressed);
        TextView tvHappy = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        ImageView ivHappy = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivHappy);
        tvHappy.setText("Do you exit testing or return testing?");

        alertDialogHappy.setCancelable(false);

        // Icon and title follow countPracticePass in six bands: up to 10, 11 to 14, 15 to 16, 17
        // to 20, 21 to 24, and 25 or more out of 30.
        if(countPracticePass<=10){
            alertDialogHappy.setIcon(R.mipmap.ic_10per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>So shy</b>"));
            ivHappy.setImageResource(R.mipmap.ic_10per20);
        } else if(countPracticePass>10 && countPracticePass<=14){
            alertDialogHappy.setIcon(R.mipmap.ic_14per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Try on</b>"));
            ivHappy.setImageResource(R.mipmap.ic_14per20);
        } else if(countPracticePass>14 && countPracticePass<=16){
            alertDialogHappy.setIcon(R.mipmap.ic_16per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Good</b>"));
            ivHappy.setImageResource(R.mipmap.ic_16per20);
        } else if(countPracticePass>16 && countPracticePass<=20){
            alertDialogHappy.setIcon(R.mipmap.ic_18per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>So good</b>"));
            ivHappy.setImageResource(R.mipmap.ic_18per20);
        }else if(countPracticePass>20 && countPracticePass<25){
            alertDialogHappy.setIcon(R.mipmap.ic_19per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Excellence</b>"));
            ivHappy.setImageResource(R.mipmap.ic_19per20);
        } else if(countPracticePass>=25){
            alertDialogHappy.setIcon(R.mipmap.ic_20per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Wow...Wow</b>"));
            ivHappy.setImageResource(R.mipmap.ic_20per20);
        }

        alertDialogHappy.setPositiveButton(Html.fromHtml("<font color='#0000CC'>return testing</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the last started animation, restores the picture's plain background and
                // hides Next before restarting at question 1.
                frameAnimation.stop();
                ivPractice3Question.setBackgroundResource(R.drawable.card_background_selector);
                ibtnNext.setVisibility(View.INVISIBLE);
                // Removing the tick before posting it again keeps a single clock chain running;
                // showTest1 then sets startTime back to 0.
                myHandler.removeCallbacks(UpdateSongTime);
                myHandler.postDelayed(UpdateSongTime, 100);
                showTest1();
            }
        });
        alertDialogHappy.setNegativeButton(Html.fromHtml("<font color='#0000CC'>Exit testing</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dialogHappy = alertDialogHappy.create();
        dialogHappy.show();
    }

    // dialog show exit or renew testing for high score
    private void showDialogExitorRenewTestHighScore(){
        // Same restart-or-leave choice, shown after a name has been saved, without a score
        // picture.
        final AlertDialog.Builder  alertDialogHappy = new AlertDialog.Builder(this);
        LayoutInflater  layoutInflater = getLayoutInflater();
        View  alertLayoutBackPressed = layoutInflater.inflate(R.layout.dailog_happy, null);
        alertDialogHappy.setView(alertLayoutBackPressed);
        alertDialogHappy.setIcon(R.drawable.ic_border_color_black_48dp);
        alertDialogHappy.setTitle(Html.fromHtml(" <b>English for Kids</b>"));
        TextView tvHappy = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        ImageView ivHappy = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivHappy);
        ivHappy.setVisibility(View.GONE);
        tvHappy.setText("Do you exit testing or return testing?");
        alertDialogHappy.setCancelable(false);

        alertDialogHappy.setPositiveButton(Html.fromHtml("<font color='#0000CC'>return testing</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                frameAnimation.stop();
                ivPractice3Question.setBackgroundResource(R.drawable.card_background_selector);
                ibtnNext.setVisibility(View.INVISIBLE);
                // Same single-chain restart of the clock as in showDialogExitorRenewTest.
                myHandler.removeCallbacks(UpdateSongTime);
                myHandler.postDelayed(UpdateSongTime, 100);
                showTest1();
            }
        });
        alertDialogHappy.setNegativeButton(Html.fromHtml("<font color='#0000CC'>Exit testing</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dialogHappy = alertDialogHappy.create();
        dialogHappy.show();
    }

    /**
     * Back does not close the screen directly: it asks first, only Yes calls finish(), No keeps
     * the quiz and its clock running, and More apps opens the store search.
     */
    @Override
    public void onBackPressed() {

        final AlertDialog.Builder  alertDialogHappy = new AlertDialog.Builder(this);
        LayoutInflater  layoutInflater = getLayoutInflater();
        View  alertLayoutBackPressed = layoutInflater.inflate(R.layout.dailog_happy, null);
        alertDialogHappy.setView(alertLayoutBackPressed);
        alertDialogHappy.setIcon(R.drawable.ic_border_color_black_48dp);
        alertDialogHappy.setTitle(Html.fromHtml(" <b>Practice</b>"));
        TextView tvHappy = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        ImageView ivHappy = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivHappy);
        ivHappy.setVisibility(View.GONE);
        tvHappy.setText("Do you want to exit your testing?");
        alertDialogHappy.setCancelable(true);

        alertDialogHappy.setPositiveButton(Html.fromHtml("<font color='#0000CC'>Yes</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialogHappy.setNegativeButton(Html.fromHtml("<font color='#0000CC'>No</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogHappy.setNeutralButton(Html.fromHtml("<font color='#0000CC'>More apps</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:SamplePublisher"));
                startActivity(intent);
            }
        });


        AlertDialog dialogHappy = alertDialogHappy.create();
        dialogHappy.show();
    }
}
