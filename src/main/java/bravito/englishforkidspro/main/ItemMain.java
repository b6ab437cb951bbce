/*
 * Shows one vocabulary topic as a full-screen pager with two tabs, and loads that topic's words
 * and pictures into shared static state. onCreate reads the topic index from the launching Intent
 * and links the "Thumb" and "Full" tabs to a ViewPager backed by TPAItemMain. It then calls info,
 * which fills arrayListItem with ItemCustomItem entries and sets maxItem to their count. While
 * ItemMain1 reports its homework panel as shown, a Back press hides the panel and toggles the
 * volume button through animateFAB, and only a later press leaves the activity.
 */
package bravito.englishforkidspro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.TPAItemMain;
import bravito.englishforkidspro.object.ItemCustomItem;

/**
 * Declared as an OnFragmentInteractionListener, whose single callback is empty here.
 */
public class ItemMain extends AppCompatActivity implements OnFragmentInteractionListener {
    /**
     * Topic index taken from the "position" extra, starting at -1, which info treats as no topic.
     * Because it is static, it keeps its value between launches in the same process, so an Intent
     * without the extra reuses the last index.
     */
    public static int positionItem = -1;
    /**
     * Entries for the chosen topic, rebuilt by info on each onCreate and null until the first
     * call. Because it is public static, other classes can reach it without a reference to this
     * activity.
     */
    public static ArrayList<ItemCustomItem> arrayListItem = null;
    /**
     * Number of entries info put into arrayListItem for the last recognised topic, for example 12
     * for colours. It is -1 until a topic from 0 to 11 has been loaded.
     */
    public static int maxItem = -1;

    /**
     * Names buffer of 28 entries that starts as the animal names. info overwrites its first
     * maxItem slots, so no topic list may be longer than 28, or the copy throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] imageName = {
            "cat", "chicken", "cow", "dog", "pig",
            "bee", "butterfly", "camel", "crab", "cricket",
            "dolphin", "dove", "duck", "elephant", "frog",
            "giraffe", "hippopotamus", "horse", "lion", "monkey",
            "owl", "parrot", "penguine", "shark", "sheep",
            "snake", "whale", "zebra"
    };
    /**
     * Drawable ids that match imageName index for index. info overwrites them the same way and
     * under the same 28-entry limit.
     */
    private int[] imageIcon = {
            R.mipmap.cat, R.mipmap.chicken, R.mipmap.cow, R.mipmap.dog, R.mipmap.pig,
            R.mipmap.bee, R.mipmap.butterfly, R.mipmap.camel, R.mipmap.crab, R.mipmap.cricket,
            R.mipmap.dolphin, R.mipmap.dove, R.mipmap.duck, R.mipmap.elephant, R.mipmap.frog,
            R.mipmap.giraffe, R.mipmap.hippopotamus, R.mipmap.horse, R.mipmap.lion, R.mipmap.monkey,
            R.mipmap.owl, R.mipmap.parrot, R.mipmap.penguine, R.mipmap.shark, R.mipmap.sheep,
            R.mipmap.snake, R.mipmap.whale, R.mipmap.zebra
    };
    /**
     * Sets up the window, the tabs and the pager, then loads the topic data for the position
     * passed in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is removed and the fullscreen flag is set before setContentView, because a
        // window feature cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_main);



        Intent intent = getIntent();
        // Falls back to the current static value when the extra is missing, so the index is -1
        // only on a first launch without it.
        positionItem = intent.getIntExtra("position", positionItem);

        // Two tabs are added, and each label is parsed from HTML so the text shows in bold.
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(Html.fromHtml("<b>Thumb</b>")));
        tabLayout.addTab(tabLayout.newTab().setText(Html.fromHtml("<b>Full</b>")));
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given the tab count, here 2, so the pager has one page per tab.
        final PagerAdapter adapter = new TPAItemMain(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Swiping pages moves the tab indicator, and tapping a tab shows its page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selecting a tab moves the pager to the page at the same index, so the tab order must
            // match the adapter's page order.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //show ten hinh anh
        info(positionItem);

    }

    /**
     * Required by OnFragmentInteractionListener; no fragment message is acted on here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    //back
    @Override
    public void onBackPressed() {
        // While the homework panel is open, Back closes it instead of leaving. The panel slides
        // out with bottom_out, the button icon returns to the open-homework image, the volume
        // button and question image are hidden, and the flag is cleared. Otherwise the default
        // behaviour finishes the activity.
        if(ItemMain1.isshowHomework){
            Animation anim = AnimationUtils.loadAnimation(this,R.anim.bottom_out);
            ItemMain1.llShowHomwork.setAnimation(anim);
            ItemMain1.fab.setImageResource(R.drawable.ic_openhomework_white_48dp);
            ItemMain1.llShowHomwork.setVisibility(View.INVISIBLE);
            ItemMain1.fabVolume.setVisibility(View.INVISIBLE);
            // GONE rather than INVISIBLE, so the question image also stops taking up layout space.
            ItemMain1.ivQuestion.setVisibility(View.GONE);
            // Clearing the flag makes the next Back press fall through to super.onBackPressed.
            ItemMain1.isshowHomework = false;
            // Runs the volume toggle so its animation and clickable state follow the panel
            // closing. Which way it goes depends on the value of ItemMain1.isFabVolumeOpen at this
            // point.
            animateFAB();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * dong /mo fabVolume
     */
    public void animateFAB(){
        // Switches the volume button between open and closed. If isFabVolumeOpen is true, it plays
        // fab_close, disables clicks and sets the flag to false; otherwise it does the reverse.
        // Each call inverts the state, so two calls return it to where it started.
        if(ItemMain1.isFabVolumeOpen){
            ItemMain1.fabVolume.startAnimation(ItemMain1.fab_close);
            ItemMain1.fabVolume.setClickable(false);
            ItemMain1.isFabVolumeOpen = false;
        } else {
            ItemMain1.fabVolume.startAnimation(ItemMain1.fab_open);
            ItemMain1.fabVolume.setClickable(true);
            ItemMain1.isFabVolumeOpen = true;
        }
    }

    //cho vao arraylist
    private void info(int position){
        // A fresh list is created on each call, so entries from an earlier topic are never mixed
        // in. For an index outside 0 to 11, the default case leaves the list empty and maxItem
        // keeps its old value.
        arrayListItem = new ArrayList<>();
        // Each case pairs a names array with a drawable array of the same length and order, and
        // entry j is built from name j and icon j. Adding a word therefore means adding it at the
        // same index in both arrays.
        switch (position){
            // Topic 0 holds the numbers one to ten, so maxItem becomes 10.
            case 0:
                String[] imageNameNumbers = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
                int[] imageIconNumbers = {
                        R.mipmap.one, R.mipmap.two, R.mipmap.three, R.mipmap.four, R.mipmap.five,
                        R.mipmap.six, R.mipmap.seven, R.mipmap.eight, R.mipmap.nine, R.mipmap.ten
                };
                // maxItem follows the names array; if the icon array were shorter, the loop would
                // throw when j passed its end.
                maxItem = imageNameNumbers.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameNumbers[j];
                    imageIcon[j] = imageIconNumbers[j];
                    arrayListItem.add(new ItemCustomItem(imageIconNumbers[j], imageNameNumbers[j]));
                }
                break;
            // Topic 1 holds the 26 letters, which fill slots 0 to 25 of the 28-slot buffers.
            case 1:
                String[] imageNameAlphabetics = {
                        "a", "b", "c", "d", "e",
                        "f", "g", "h", "i", "j",
                        "k", "l", "m", "n", "o",
                        "p", "q", "r", "s", "t",
                        "u", "v", "w", "x", "y", "z"
                };
                int[] imageIconAlphabetics = {
                        R.mipmap.a, R.mipmap.b, R.mipmap.c, R.mipmap.d, R.mipmap.e,
                        R.mipmap.f, R.mipmap.g, R.mipmap.h, R.mipmap.i, R.mipmap.j,
                        R.mipmap.k, R.mipmap.l, R.mipmap.m, R.mipmap.n, R.mipmap.o,
                        R.mipmap.p, R.mipmap.q, R.mipmap.r, R.mipmap.s, R.mipmap.t,
                        R.mipmap.u, R.mipmap.v, R.mipmap.w, R.mipmap.x, R.mipmap.y,
                        R.mipmap.z
                };
                maxItem = imageNameAlphabetics.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameAlphabetics[j];
                    imageIcon[j] = imageIconAlphabetics[j];
                    arrayListItem.add(new ItemCustomItem(imageIconAlphabetics[j], imageNameAlphabetics[j]));
                }
                break;
            // Topic 2 holds the same 28 animals the buffers start with, so the copy leaves them
            // unchanged and the list fills all 28 slots exactly.
            case 2:
                String[] imageNameAnimals = {
                        "cat", "chicken", "cow", "dog", "pig",
                        "bee", "butterfly", "camel", "crab", "cricket",
                        "dolphin", "dove", "duck", "elephant", "frog",
                        "giraffe", "hippopotamus", "horse", "lion", "monkey",
                        "owl", "parrot", "penguine", "shark", "sheep",
                        "snake", "whale", "zebra"
                };
                int[] imageIconAnimals = {
                        R.mipmap.cat, R.mipmap.chicken, R.mipmap.cow, R.mipmap.dog, R.mipmap.pig,
                        R.mipmap.bee, R.mipmap.butterfly, R.mipmap.camel, R.mipmap.crab, R.mipmap.cricket,
                        R.mipmap.dolphin, R.mipmap.dove, R.mipmap.duck, R.mipmap.elephant, R.mipmap.frog,
                        R.mipmap.giraffe, R.mipmap.hippopotamus, R.mipmap.horse, R.mipmap.lion, R.mipmap.monkey,
                        R.mipmap.owl, R.mipmap.parrot, R.mipmap.penguine, R.mipmap.shark, R.mipmap.sheep,
                        R.mipmap.snake, R.mipmap.whale, R.mipmap.zebra
                };
                maxItem = imageNameAnimals.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameAnimals[j];
                    imageIcon[j] = imageIconAnimals[j];
                    arrayListItem.add(new ItemCustomItem(imageIconAnimals[j], imageNameAnimals[j]));
                }
                break;
            // Topic 3 holds 12 colours. The orange swatch uses orange_cl, which is separate from
            // the fruit drawable orange in topic 8.
            case 3:
                String[] imageNameColors = {
                        "black", "blue", "brown", "green", "grey",
                        "navy", "orange", "pink", "purple", "red",
                        "white", "yellow"
                };
                int[] imageIconColors = {
                        R.mipmap.black, R.mipmap.blue, R.mipmap.brown, R.mipmap.green, R.mipmap.grey,
                        R.mipmap.navy, R.mipmap.orange_cl, R.mipmap.pink, R.mipmap.purple, R.mipmap.red,
                        R.mipmap.white, R.mipmap.yellow
                };
                maxItem = imageNameColors.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameColors[j];
                    imageIcon[j] = imageIconColors[j];
                    arrayListItem.add(new ItemCustomItem(imageIconColors[j], imageNameColors[j]));
                }
                break;
            // Topic 4 holds 9 vehicles, and the two-word name "cruise bike" pairs with the
            // drawable cruise_bike.
            case 4:
                String[] imageNameVehicles = {
                        "bike", "bus", "car", "cruise bike", "helicopter",
                        "truck", "plane", "ship", "train"
                };
                int[] imageIconVehicles = {
                        R.mipmap.bike, R.mipmap.bus, R.mipmap.car, R.mipmap.cruise_bike, R.mipmap.helicopter,
                        R.mipmap.truck, R.mipmap.plane, R.mipmap.ship, R.mipmap.train
                };
                maxItem = imageNameVehicles.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameVehicles[j];
                    imageIcon[j] = imageIconVehicles[j];
                    arrayListItem.add(new ItemCustomItem(imageIconVehicles[j], imageNameVehicles[j]));
                }
                break;
            // Topic 5 holds 6 drinks, so only buffer slots 0 to 5 change and slots 6 to 27 keep
            // their earlier content.
            case 5:
                String[] imageNameDrinks = {
                        "coffee", "juice", "milk", "soda", "tea", "water"
                };
                int[] imageIconDrinks = {
                        R.mipmap.coffee, R.mipmap.juice, R.mipmap.milk, R.mipmap.soda, R.mipmap.tea, R.mipmap.water
                };
                maxItem = imageNameDrinks.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameDrinks[j];
                    imageIcon[j] = imageIconDrinks[j];
                    arrayListItem.add(new ItemCustomItem(imageIconDrinks[j], imageNameDrinks[j]));
                }
                break;
            // Topic 6 holds 12 shapes, so maxItem becomes 12.
            case 6:
                String[] imageNameGeometrys = {
                        "circle", "cross", "diamond", "heart",
                        "hexagon", "oval", "pentagon", "rectangle", "square", "star",
                        "trapezoid", "triangle"
                };
                int[] imageIconGeometrys = {
                        R.mipmap.circle, R.mipmap.cross, R.mipmap.diamond, R.mipmap.heart,
                        R.mipmap.hexagon, R.mipmap.oval, R.mipmap.pentagon, R.mipmap.rectangle, R.mipmap.square, R.mipmap.star,
                        R.mipmap.trapezoid, R.mipmap.triangle
                };
                maxItem = imageNameGeometrys.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameGeometrys[j];
                    imageIcon[j] = imageIconGeometrys[j];
                    arrayListItem.add(new ItemCustomItem(imageIconGeometrys[j], imageNameGeometrys[j]));
                }
                break;
            // Topic 7 holds 12 household objects; "bar stool" pairs with the drawable bar_stool.
            case 7:
                String[] imageNameHouse = {
                        "armchair", "bar stool", "bed", "bookcase",
                        "chair", "clock", "knife", "phone", "picture", "sofa",
                        "table", "television"
                };
                int[] imageIconHouse = {
                        R.mipmap.armchair, R.mipmap.bar_stool, R.mipmap.bed, R.mipmap.bookcase,
                        R.mipmap.chair, R.mipmap.clock, R.mipmap.knife, R.mipmap.phone, R.mipmap.picture, R.mipmap.sofa,
                        R.mipmap.table, R.mipmap.television
                };
                maxItem = imageNameHouse.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameHouse[j];
                    imageIcon[j] = imageIconHouse[j];
                    arrayListItem.add(new ItemCustomItem(imageIconHouse[j], imageNameHouse[j]));
                }
                break;
            // Topic 8 holds 19 fruits, so slots 19 to 27 of the buffers keep their earlier
            // content.
            case 8:
                String[] imageNameFruits = {
                        "apple", "orange", "pineapple", "strawberry",
                        "banana", "cherry", "coconut", "grapes", "kiwi", "lemon",
                        "mango", "pear", "tomato", "watermelon",
                        "apricot", "guava", "litchi", "peach", "pomegranate"
                };
                int[] imageIconFruits = {
                        R.mipmap.apple, R.mipmap.orange, R.mipmap.pineapple, R.mipmap.strawberry,
                        R.mipmap.banana, R.mipmap.cherry, R.mipmap.coconut, R.mipmap.grapes, R.mipmap.kiwi, R.mipmap.lemon,
                        R.mipmap.mango, R.mipmap.pear, R.mipmap.tomato, R.mipmap.watermelon,
                        R.mipmap.apricot, R.mipmap.guava, R.mipmap.litchi, R.mipmap.peach, R.mipmap.pomegranate
                };
                maxItem = imageNameFruits.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameFruits[j];
                    imageIcon[j] = imageIconFruits[j];
                    arrayListItem.add(new ItemCustomItem(imageIconFruits[j], imageNameFruits[j]));
                }
                break;
            // Topic 9 holds 16 flowers, so maxItem becomes 16.
            case 9:
                String[] imageNameFlowers = {
                        "aster", "carnation", "daffodil", "flax",
                        "gerbera", "hibiscus", "jasmine", "lotus", "narcissus", "orchid",
                        "pansy", "quisqualis", "rose", "snowdrop", "tulip", "yarrow"
                };
                int[] imageIconFlowers = {
                        R.mipmap.aster, R.mipmap.carnation, R.mipmap.daffodil, R.mipmap.flax,
                        R.mipmap.gerbera, R.mipmap.hibiscus, R.mipmap.jasmine, R.mipmap.lotus, R.mipmap.narcissus, R.mipmap.orchid,
                        R.mipmap.pansy, R.mipmap.quisqualis, R.mipmap.rose, R.mipmap.snowdrop, R.mipmap.tulip, R.mipmap.yarrow
                };
                maxItem = imageNameFlowers.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameFlowers[j];
                    imageIcon[j] = imageIconFlowers[j];
                    arrayListItem.add(new ItemCustomItem(imageIconFlowers[j], imageNameFlowers[j]));
                }
                break;
            // Topic 10 holds 10 school items, so maxItem becomes 10.
            case 10:
                String[] imageNameSchool = {
                        "board", "book", "eraser", "globe", "map", "notebook", "pencil", "ruler", "schoolbag", "teacher"
                };
                int[] imageIconSchool = {
                        R.mipmap.board, R.mipmap.book, R.mipmap.eraser, R.mipmap.globe, R.mipmap.map,
                        R.mipmap.notebook, R.mipmap.pencil, R.mipmap.ruler, R.mipmap.schoolbag, R.mipmap.teacher
                };
                maxItem = imageNameSchool.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameSchool[j];
                    imageIcon[j] = imageIconSchool[j];
                    arrayListItem.add(new ItemCustomItem(imageIconSchool[j], imageNameSchool[j]));
                }
                break;
            // Topic 11 holds 26 countries, whose flags are drawables with two-letter names in the
            // same order as the country names. For example, the fifth name, "cambodia", pairs with
            // kh.
            case 11:
                String[] imageNameCountrys = {
                        "argentina", "australia", "belgium", "brazil", "cambodia", "canada", "china",
                        "costa rica", "croatia", "cuba", "czech republic", "finland", "france", "ireland",
                        "japan", "laos", "netherlands", "russia", "south korea", "singapore", "thailand",
                        "united kingdom", "united states", "vietnam", "yemen", "zimbabwe"
                };
                int[] imageIconCountrys = {
                        R.mipmap.ar, R.mipmap.au, R.mipmap.be, R.mipmap.br, R.mipmap.kh, R.mipmap.ca, R.mipmap.cn,
                        R.mipmap.cr, R.mipmap.hr, R.mipmap.cu, R.mipmap.cz, R.mipmap.fi, R.mipmap.fr, R.mipmap.ie,
                        R.mipmap.jp, R.mipmap.la, R.mipmap.nl, R.mipmap.ru, R.mipmap.kr, R.mipmap.sg, R.mipmap.th,
                        R.mipmap.uk, R.mipmap.us, R.mipmap.vn, R.mipmap.ye, R.mipmap.zw
                };
                maxItem = imageNameCountrys.length;
                for (int j = 0; j < maxItem; j++) {
                    imageName[j] = imageNameCountrys[j];
                    imageIcon[j] = imageIconCountrys[j];
                    // Reads the name back from imageName, which the line before set from
                    // imageNameCountrys, so each entry gets the same name the other cases would
                    // use.
                    arrayListItem.add(new ItemCustomItem(imageIconCountrys[j], imageName[j]));
                }
                break;
            // Any other index, including the starting value -1, adds nothing.
            default:
                break;
        }
    }

}
