/*
 * Shows a grid of picture-word items and a 20-question quiz panel over it, with sounds played from
 * asset files. onCreateView takes the item list, its size and the lesson index from static fields
 * of ItemMain, fills the main grid, and wires the fab to open or close the quiz panel. Opening the
 * panel runs showHomwork, which resets the scores and asks questions built by getDataHomework:
 * four distinct random items, one of which is the answer at posAnswer. Grid clicks score each
 * answer, and after the twentieth a result dialog may raise the lesson's stored star count in
 * Main.mArrayList_Main and Main.mDataSource. animateFAB uses fab_open and fab_close, which are
 * loaded only inside getDataHomework, so a question must be built before it runs.
 */
package bravito.englishforkidspro.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import bravito.englishforkidspro.R;
import bravito.englishforkidspro.adapter.AdapterGridViewItem;
import bravito.englishforkidspro.adapter.AdapterGridViewItemHomeworkImage;
import bravito.englishforkidspro.adapter.AdapterGridViewItemHomeworkText;
import bravito.englishforkidspro.object.ItemCustomItem;

public class ItemMain1 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    private AdapterGridViewItem mAdapter_GridView_Item;
    private GridView gvItem, gvItemShowHomework;
    /**
     * These view and flag fields are static, so their values belong to the class rather than to
     * one fragment instance and outlive the fragment that set them.
     */
    public static RelativeLayout llShowHomwork;
    private MediaPlayer mediaPlayer;
    public static boolean isshowHomework = false, isFabVolumeOpen = false;
    public static FloatingActionButton fab, fabVolume;
    public static Animation fab_open, fab_close;
    private RelativeLayout rlQuestion;
    private TextView tvQuestion, tvScorePass, tvScoreFail;
    public static ImageView ivQuestion;

    /**
     * Replaced in onCreateView by the list from ItemMain; quiz options are drawn from it by index.
     */
    private ArrayList<ItemCustomItem> arrayListGridView = new ArrayList<ItemCustomItem>();
    /**
     * Stays -1 until onCreateView copies the lesson index; showDialogHappy uses it as an index
     * into Main.mArrayList_Main.
     */
    private int position = -1;
    /**
     * Exclusive upper bound for the random option indices; it must be at least 4 for
     * getDataHomework to find four distinct items.
     */
    private int maxGridView = -1;

    /**
     * Holds the four options of the current question, cleared and refilled by getDataHomework; the
     * quiz adapters read it in this order, so grid position equals list index.
     */
    private ArrayList<ItemCustomItem> arrayListGridViewHomework = new ArrayList<ItemCustomItem>();


    /**
     * countHomework counts answers since the last reset, posAnswer is the grid position (0 to 3)
     * of the correct option, and countPass and countFail are the shown scores.
     */
    private int countHomework = 0, posAnswer = 0, countPass = 0, countFail = 0;


    public ItemMain1() {
    }


    /**
     * The arguments go in a Bundle so the framework can hand them back when it recreates the
     * fragment; onCreate reads them out again.
     */
    public static ItemMain1 newInstance(String param1, String param2) {
        ItemMain1 fragment = new ItemMain1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, leaving both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_main1, container, false);
        gvItem = (GridView) view.findViewById(R.id.gvItem);
        gvItemShowHomework = (GridView) view.findViewById(R.id.gvItemShowHomework);
        llShowHomwork = (RelativeLayout) view.findViewById(R.id.llShowHomwork);
        rlQuestion = (RelativeLayout) view.findViewById(R.id.rlQuestion);
        mediaPlayer = new MediaPlayer();
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fabVolume = (FloatingActionButton) view.findViewById(R.id.fabVolume);
        tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
        ivQuestion = (ImageView) view.findViewById(R.id.ivQuestion);
        tvScorePass = (TextView) view.findViewById(R.id.tvScorePass);
        tvScoreFail = (TextView) view.findViewById(R.id.tvScoreFail);
        //get data
        position = ItemMain.positionItem;
        maxGridView = ItemMain.maxItem;
        arrayListGridView = ItemMain.arrayListItem;
        //set adapter gridview question
        mAdapter_GridView_Item = new AdapterGridViewItem(getActivity(), R.layout.gridview_item, arrayListGridView);
        gvItem.setAdapter(mAdapter_GridView_Item);
        mAdapter_GridView_Item.notifyDataSetChanged();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening calls showHomwork before animateFAB at the end of this handler, which
                // builds a question and so loads fab_open and fab_close first. Closing sets
                // ivQuestion to GONE, so the next opening starts again with the text prompt.
                if (!isshowHomework) {
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
                    llShowHomwork.setAnimation(anim);
                    anim.start();
                    fab.setImageResource(R.drawable.ic_closehomework_white_48dp);
                    llShowHomwork.setVisibility(View.VISIBLE);
                    isshowHomework = true;
                    tvQuestion.setVisibility(View.VISIBLE);
                    showHomwork();
                    fabVolume.setVisibility(View.VISIBLE);
                } else {
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
                    llShowHomwork.setAnimation(anim);
                    fab.setImageResource(R.drawable.ic_openhomework_white_48dp);
                    llShowHomwork.setVisibility(View.INVISIBLE);
                    isshowHomework = false;
                    fabVolume.setVisibility(View.INVISIBLE);
                    ivQuestion.setVisibility(View.GONE);
                }
                // Toggles the volume fab on each tap; on the first tap isFabVolumeOpen is false,
                // so it plays fab_open and makes fabVolume clickable.
                animateFAB();
            }
        });
        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the asset named after the current answer word, e.g. a prompt of "cat"
                // plays "cat.mp3". The text is still set while tvQuestion is hidden in the second
                // half of the quiz, so this keeps working there.
                mediaplayerQuestion("" + tvQuestion.getText());
            }
        });
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnFragmentInteractionListener; otherwise the cast
            // fails and is rethrown with a message naming the context.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed stops forwarding once the fragment has no activity.
        mListener = null;
    }

    /**
     * Builds one question: picks four different items, stores them as options, chooses one as the
     * answer, shows its word and picture as the prompt and rebinds the volume button.
     */
    private void getDataHomework() {
        int num1 = 0, num2 = 1, num3 = 2, num4 = 3;
        Random number = new Random();
        for (int i = 0; i < 4; i++) {
            // Each while loop redraws until the index differs from the ones already picked. With
            // maxGridView below 4 these loops cannot finish, and with 0 nextInt throws
            // IllegalArgumentException.
            num1 = number.nextInt(maxGridView);
            num2 = number.nextInt(maxGridView);
            while (num1 == num2) {
                num2 = number.nextInt(maxGridView);
            }
            num3 = number.nextInt(maxGridView);
            while (num1 == num3 || num2 == num3) {
                num3 = number.nextInt(maxGridView);
            }
            num4 = number.nextInt(maxGridView);
            while (num1 == num4 || num2 == num4 || num3 == num4) {
                num4 = number.nextInt(maxGridView);
            }
        }

        // Titles and images are read in the same num1 to num4 order, so index i in both arrays
        // refers to the same item.
        String[] nameImageHomework = {
                arrayListGridView.get(num1).getTitle(),
                arrayListGridView.get(num2).getTitle(),
                arrayListGridView.get(num3).getTitle(),
                arrayListGridView.get(num4).getTitle()};

        int[] mImageIcons_homework = {
                arrayListGridView.get(num1).getImage(),
                arrayListGridView.get(num2).getImage(),
                arrayListGridView.get(num3).getImage(),
                arrayListGridView.get(num4).getImage()};
        arrayListGridViewHomework.clear();
        for (int i = 0; i < nameImageHomework.length; i++) {
            arrayListGridViewHomework.add(new ItemCustomItem(mImageIcons_homework[i], nameImageHomework[i]));
        }
        // For example posAnswer 2 makes the third option correct; its title becomes the prompt
        // text and its image the prompt picture, and showHomwork compares the clicked grid
        // position with it.
        posAnswer = number.nextInt(4);
        tvQuestion.setText(nameImageHomework[posAnswer]);
        ivQuestion.setImageResource(mImageIcons_homework[posAnswer]);
        // animateFAB depends on these two animations, so it must not run before the first question
        // is built.
        fab_open = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getActivity(), R.anim.fab_close);
        // The listener is set again for each question; it replays the answer word only while
        // countHomework is at most 20.
        fabVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countHomework <= 20) {
                    mediaplayerQuestion("" + tvQuestion.getText());
                }
            }
        });


    }

    /**
     * Plays the matching animation and turns clicks on fabVolume on or off so the button only
     * reacts while open; isFabVolumeOpen records which state it is in.
     */
    public void animateFAB() {
        if (isFabVolumeOpen) {
            fabVolume.startAnimation(fab_close);
            fabVolume.setClickable(false);
            isFabVolumeOpen = false;
        } else {
            fabVolume.startAnimation(fab_open);
            fabVolume.setClickable(true);
            isFabVolumeOpen = true;
        }
    }


    /**
     * A new adapter is made for each question over the refilled option list; two columns lay the
     * four options out as a 2 by 2 grid.
     */
    public void questionImage() {
        getDataHomework();
        AdapterGridViewItemHomeworkImage mAdapter_GridView_Item_Homework_Image = new AdapterGridViewItemHomeworkImage(getActivity(), R.layout.gridview_item_homework_image, arrayListGridViewHomework);
        gvItemShowHomework.setAdapter(mAdapter_GridView_Item_Homework_Image);
        gvItemShowHomework.setNumColumns(2);
        mAdapter_GridView_Item_Homework_Image.notifyDataSetChanged();
    }

    /**
     * Same as questionImage but with the text item layout, used for the second half of the quiz.
     */
    public void questionImageText() {
        getDataHomework();
        AdapterGridViewItemHomeworkText mAdapter_GridView_Item_Homework_Text = new AdapterGridViewItemHomeworkText(getActivity(), R.layout.gridview_item_homework_text, arrayListGridViewHomework);
        gvItemShowHomework.setAdapter(mAdapter_GridView_Item_Homework_Text);
        gvItemShowHomework.setNumColumns(2);
        mAdapter_GridView_Item_Homework_Text.notifyDataSetChanged();
    }

    /**
     * Starts a fresh round: the first question uses picture options with the word as the prompt,
     * and both scores go back to 0.
     */
    private void showHomwork() {
        questionImage();
        countPass = 0;
        countFail = 0;

        countHomework = 0;
        tvScorePass.setText("" + countPass);
        tvScoreFail.setText("" + countFail);
        gvItemShowHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The counter rises before the checks, so click n scores question n. Clicks 1 to
                // 10 build another picture-option question, so questions 1 to 11 use pictures;
                // from click 11 the next question uses text options with a picture prompt. Click
                // 20 still builds a 21st question behind the dialog, and clicks past 20 match no
                // branch and do nothing.
                countHomework++;
                if (countHomework <= 10) {
                    if (position == posAnswer) {
                        countPass++;
                        tvScorePass.setText("" + countPass);
                        mediaplayerQuestion("audio_true");
                    } else {
                        countFail++;
                        tvScoreFail.setText("" + countFail);
                        mediaplayerQuestion("audio_fail");
                    }
                    questionImage();
                } else if (10 < countHomework && countHomework <= 20) {
                    if (position == posAnswer) {
                        countPass++;
                        tvScorePass.setText("" + countPass);
                        mediaplayerQuestion("audio_true");
                    } else {
                        countFail++;
                        tvScoreFail.setText("" + countFail);
                        mediaplayerQuestion("audio_fail");
                    }
                    questionImageText();
                    // The prompt switches from word to picture only once, on the first text-option
                    // question, while ivQuestion is still hidden.
                    if (ivQuestion.getVisibility()==View.GONE) {
                        tvQuestion.setVisibility(View.GONE);
                        ivQuestion.setVisibility(View.VISIBLE);
                    }
                    // The round ends on the twentieth answer, when the result dialog is shown.
                    if (countHomework == 20) {
                        showDialogHappy(countPass);
                    }
                }
            }
        });
    }

    /**
     * Shows a dialog that cannot be dismissed without a button, rates the score and stores a
     * higher star count for the lesson.
     */
    private void showDialogHappy(int countPassTemp) {
        AlertDialog.Builder alertDialogHappy = new AlertDialog.Builder(getActivity());
        View alertLayoutBackPressed = getActivity().getLayoutInflater().inflate(R.layout.dailog_happy, null);
        alertDialogHappy.setView(alertLayoutBackPressed);
        TextView tvHappy = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice);
        TextView tvHappy2 = (TextView) alertLayoutBackPressed.findViewById(R.id.tvNotice2);
        ImageView ivHappy = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivHappy);
        ImageView ivStar1 = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivStar1);
        ImageView ivStar2 = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivStar2);
        ImageView ivStar3 = (ImageView) alertLayoutBackPressed.findViewById(R.id.ivStar3);
        // tvScorePass always shows countPass, so this reads the same score as countPassTemp, e.g.
        // "Your score: 15/20".
        tvHappy.setText("Your score: " + tvScorePass.getText() + "/20");
        tvHappy2.setVisibility(View.VISIBLE);
        alertDialogHappy.setCancelable(false);

        // Bands in order: up to 10, 11 to 13 (10 is caught by the first test), 14 to 16 with one
        // star, 17 to 18 and 19 with two stars, and 20 with three.
        if (countPassTemp <= 10) {
            alertDialogHappy.setIcon(R.mipmap.ic_10per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>So shy</b>"));
            ivHappy.setImageResource(R.mipmap.ic_10per20);
        } else if (countPassTemp >= 10 && countPassTemp < 14) {
            alertDialogHappy.setIcon(R.mipmap.ic_14per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Try on</b>"));
            ivHappy.setImageResource(R.mipmap.ic_14per20);
        } else if (countPassTemp >= 14 && countPassTemp <= 16) {
            alertDialogHappy.setIcon(R.mipmap.ic_16per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Good</b>"));
            ivStar1.setVisibility(View.VISIBLE);
            ivHappy.setImageResource(R.mipmap.ic_16per20);
        } else if (countPassTemp > 16 && countPassTemp <= 18) {
            alertDialogHappy.setIcon(R.mipmap.ic_18per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>So good</b>"));
            ivStar1.setVisibility(View.VISIBLE);
            ivStar2.setVisibility(View.VISIBLE);
            ivHappy.setImageResource(R.mipmap.ic_18per20);
        } else if (countPassTemp > 18 && countPassTemp < 20) {
            alertDialogHappy.setIcon(R.mipmap.ic_19per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Excellence</b>"));
            ivStar1.setVisibility(View.VISIBLE);
            ivStar2.setVisibility(View.VISIBLE);
            ivHappy.setImageResource(R.mipmap.ic_19per20);
        } else if (countPassTemp == 20) {
            alertDialogHappy.setIcon(R.mipmap.ic_20per20);
            alertDialogHappy.setTitle(Html.fromHtml(" <b>Wow... so Excellence</b>"));
            ivStar1.setVisibility(View.VISIBLE);
            ivStar2.setVisibility(View.VISIBLE);
            ivStar3.setVisibility(View.VISIBLE);
            ivHappy.setImageResource(R.mipmap.ic_20per20);
        }

        // The stored star count only goes up. For example a score of 18 with 1 stored star sets 2,
        // while 15 with 2 stored keeps 2. A score of 19 earns 2 stars here, matching the two stars
        // shown above.
        if (countPassTemp >= 14 && countPassTemp <= 16 && Main.mArrayList_Main.get(position).getStarNumber() < 1) {
            Main.mArrayList_Main.get(position).setStarNumber(1);
            // The in-memory list is indexed by position while the data source is given position +
            // 1.
            Main.mDataSource.updateEngineerSQLStar(position + 1, 1);
        } else if (countPassTemp > 16 && countPassTemp <= 19 && Main.mArrayList_Main.get(position).getStarNumber() < 2) {
            Main.mArrayList_Main.get(position).setStarNumber(2);
            Main.mDataSource.updateEngineerSQLStar(position + 1, 2);
        } else if (countPassTemp == 20 && Main.mArrayList_Main.get(position).getStarNumber() < 3) {
            Main.mArrayList_Main.get(position).setStarNumber(3);
            Main.mDataSource.updateEngineerSQLStar(position + 1, 3);
        }

        // Restarts the quiz: counters and prompt visibility go back to their start state and
        // showHomwork builds a new first question.
        alertDialogHappy.setPositiveButton(Html.fromHtml("<font color='#0000CC'>return testing</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                countPass = 0;
                countFail = 0;
                countHomework = 0;
                tvQuestion.setVisibility(View.VISIBLE);
                ivQuestion.setVisibility(View.GONE);
                showHomwork();
            }
        });
        // Mirrors the fab close path, and sets isshowHomework false so the next fab tap opens the
        // panel again. animateFAB closes the volume fab, which was opened when the panel opened.
        alertDialogHappy.setNegativeButton(Html.fromHtml("<font color='#0000CC'>Exit testing</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
                llShowHomwork.setAnimation(anim);
                fab.setImageResource(R.drawable.ic_openhomework_white_48dp);
                llShowHomwork.setVisibility(View.INVISIBLE);
                fabVolume.setVisibility(View.INVISIBLE);
                ivQuestion.setVisibility(View.GONE);
                isshowHomework = false;
                animateFAB();
            }
        });
        AlertDialog dialogHappy = alertDialogHappy.create();
        dialogHappy.show();
    }

    private void mediaplayerQuestion(String nameSound) {
        // Frees the last player, which stops a sound that is still playing, so sounds never
        // overlap. release() may be called again on a player that has freed itself.
        mediaPlayer.release();
        // A fresh player is needed because the released one cannot be reused.
        mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            // The sound is the asset nameSound + ".mp3"; a missing file raises IOException, which
            // is caught below, so no sound plays and the quiz goes on.
            AssetFileDescriptor descriptor = getActivity().getAssets().openFd(nameSound + ".mp3");
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            // prepare runs synchronously, so the player is ready when start is called on the next
            // lines.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
            mediaPlayer.setVolume(3, 3);
            // Frees the player as soon as its sound ends, so an idle player holds no media
            // resources until the next call.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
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
}
