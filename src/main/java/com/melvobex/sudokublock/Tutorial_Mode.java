/*
 * Runs a three-step tutorial in which the player drags a small piece onto a grid of cells and
 * fills groups of cells so they clear. setTutorial prepares each step by showing a preview piece,
 * painting the cells that start filled and choosing which views form the dragged piece. The touch
 * listener on the preview layout moves those views with the finger and checks them against the
 * step's target cells through setControl_1, setControl_2 or setControl_3. On release it either
 * fills and clears cells and advances the step, or puts the preview back. The step is kept in
 * shared preferences across pauses, and finishing or skipping sets a tutorialMode flag and opens
 * Start.
 */
package com.melvobex.sudokublock;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressLint("ClickableViewAccessibility,SetTextI18n")
public class Tutorial_Mode extends AppCompatActivity {

    /**
     * Set when the activity is constructed, so it serves as the Context everywhere and is cast to
     * Activity in the listeners for overridePendingTransition.
     */
    private final Context context = this;

    private Animation comboAnim, fingerAnim, shrinkAnim;
    /**
     * The nine cells whose bounds getXY reads; every target cell tested by the three setControl
     * methods is among them.
     */
    private ImageView cell31, cell32, cell33, cell40, cell41, cell42, cell49, cell50, cell51, fingerImageView;
    private TextView pointTxt, coolTxt, skipTxt, stepTxt;
    private ConstraintLayout yConstraintLayout;

    private SharedPreferences.Editor editor;

    /**
     * Current step, 1 to 3; it becomes 4 once the last step is placed, and onPause saves it under
     * "tutorial" so onCreate resumes at that step.
     */
    private int tutorial = 1;

    /**
     * rowWidth and rowHeight come from cell31 alone and serve as the size of every cell in the hit
     * tests; statusBarHeight stays 0 unless onCreate finds a navigation bar height.
     */
    private int rowWidth, rowHeight, statusBarHeight;
    /**
     * Left and top of each of the nine cells, refreshed by getXY at the start of every drag.
     */
    public float a31sX, a31sY, a32sX, a32sY, a33sX, a33sY, a40sX, a40sY, a41sX, a41sY;
    public float a42sX, a42sY, a49sX, a49sY, a50sX, a50sY, a51sX, a51sY;

    /**
     * Cells of the groups that become fully filled after a drop; rebuilt on each successful drop.
     */
    private final ArrayList<String> completedList = new ArrayList<>();
    /**
     * Filled cells of groups the hovering piece would complete; rebuilt and highlighted during a
     * move.
     */
    private final ArrayList<String> positiveList = new ArrayList<>();
    /**
     * Names of the target cells under the piece views' centres, rebuilt on each move; a placement
     * counts only when it has as many entries as arrayList.
     */
    private final ArrayList<String> controlList = new ArrayList<>();
    /**
     * Ids of the views that form the dragged piece in the current step; in step 1 it holds the
     * preview names first and is then replaced.
     */
    private final ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Rest positions of the piece views, one per arrayList index, saved on ACTION_DOWN and
     * restored on release.
     */
    private final ArrayList<Float> floatListX = new ArrayList<>();
    private final ArrayList<Float> floatListY = new ArrayList<>();
    /**
     * Names of the grid cells currently filled, drawn with row_bg.
     */
    private final ArrayList<String> myList = new ArrayList<>();
    /**
     * Every preview-part id; setTutorial hides all of them before showing those of the new step.
     */
    private final ArrayList<String> yyList = new ArrayList<>();

    /**
     * Each pointList entry is a comma-separated group of cell names that is complete when all are
     * filled; tableList names every grid cell walked when repainting.
     */
    private List<String> pointList, tableList;

    /**
     * Reads current layout positions, so it must run after layout; the touch listener calls it on
     * each ACTION_DOWN before the ACTION_MOVE hit tests use these values.
     */
    private void getXY(){
        rowHeight = cell31.getHeight();
        rowWidth = cell31.getWidth();

        a31sX = cell31.getX();
        a31sY = cell31.getY();
        a32sX = cell32.getX();
        a32sY = cell32.getY();
        a33sX = cell33.getX();
        a33sY = cell33.getY();
        a40sX = cell40.getX();
        a40sY = cell40.getY();
        a41sX = cell41.getX();
        a41sY = cell41.getY();
        a42sX = cell42.getX();
        a42sY = cell42.getY();
        a49sX = cell49.getX();
        a49sY = cell49.getY();
        a50sX = cell50.getX();
        a50sY = cell50.getY();
        a51sX = cell51.getX();
        a51sY = cell51.getY();
    }

    /**
     * Picks flags by API level: from M a light status bar, immersive sticky mode, hidden
     * navigation and a transparent status bar; from KitKat full screen with hidden navigation;
     * below that full screen only.
     */
    private void hideSystemUI(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * True for large and xlarge layouts, because the size bits are compared as ordered values.
     */
    private boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Starts the clip at once and releases the player after delay milliseconds; releasing stops
     * playback, so the delay caps how long the clip is heard. If MediaPlayer.create returns null
     * nothing plays.
     */
    private void playMusic(int music, long delay){
        final MediaPlayer mp;
        mp = MediaPlayer.create(context, music);

        if (mp != null){
            mp.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mp.release();
                }
            }, delay);
        }
    }

    // Records which target cells of step 1 lie under the given point.
    private void setControl_1(float x, float y) {
        // Bounds are exclusive: with a40sX = 200 and rowWidth = 80 only x strictly between 200 and
        // 280 counts, so a point on a shared edge hits neither cell.
        if (x > a40sX && x < a40sX + rowWidth && y > a40sY && y < a40sY + rowHeight)
            controlList.add("a40");

        if (x > a41sX && x < a41sX + rowWidth && y > a41sY && y < a41sY + rowHeight)
            controlList.add("a41");

        if (x > a42sX && x < a42sX + rowWidth && y > a42sY && y < a42sY + rowHeight)
            controlList.add("a42");
    }

    // Records which target cells of step 2 lie under the given point.
    private void setControl_2(float x, float y) {
        if (x > a32sX && x < a32sX + rowWidth && y > a32sY && y < a32sY + rowHeight)
            controlList.add("a32");

        if (x > a41sX && x < a41sX + rowWidth && y > a41sY && y < a41sY + rowHeight)
            controlList.add("a41");

        if (x > a50sX && x < a50sX + rowWidth && y > a50sY && y < a50sY + rowHeight)
            controlList.add("a50");
    }

    // Records which target cells of step 3 lie under the given point.
    private void setControl_3(float x, float y) {
        // Step 3 needs five hits, one for each of its five piece views.
        if (x > a32sX && x < a32sX + rowWidth && y > a32sY && y < a32sY + rowHeight)
            controlList.add("a32");

        if (x > a40sX && x < a40sX + rowWidth && y > a40sY && y < a40sY + rowHeight)
            controlList.add("a40");

        if (x > a41sX && x < a41sX + rowWidth && y > a41sY && y < a41sY + rowHeight)
            controlList.add("a41");

        if (x > a42sX && x < a42sX + rowWidth && y > a42sY && y < a42sY + rowHeight)
            controlList.add("a42");

        if (x > a50sX && x < a50sX + rowWidth && y > a50sY && y < a50sY + rowHeight)
            controlList.add("a50");
    }

    private void setFindViewById(){
        cell31 = findViewById(R.id.a31); cell32 = findViewById(R.id.a32); cell33 = findViewById(R.id.a33);
        cell40 = findViewById(R.id.a40); cell41 = findViewById(R.id.a41); cell42 = findViewById(R.id.a42);
        cell49 = findViewById(R.id.a49); cell50 = findViewById(R.id.a50); cell51 = findViewById(R.id.a51);
    }

    /**
     * Resets the board for the current step: hides every preview part, rebuilds arrayList and
     * myList, paints the filled cells, shows the preview and the hint finger, and updates the step
     * counter.
     */
    private void setTutorial(){
        for (int i = 0; i < yyList.size(); i++){
            int yy = getResources().getIdentifier(yyList.get(i), "id", context.getPackageName());
            findViewById(yy).setVisibility(View.INVISIBLE);
        }

        // myList is emptied here, so cells filled in an earlier step no longer count as filled in
        // the new one.
        arrayList.clear(); myList.clear();

        if (tutorial == 1){
            Collections.addAll(arrayList, "y9", "y10", "y11");
            Collections.addAll(myList, "a37", "a38", "a39", "a43", "a44", "a45");
        }

        if (tutorial == 2){
            Collections.addAll(arrayList, "y1", "y10", "y19");
            Collections.addAll(myList, "a5", "a14", "a23", "a59", "a68", "a77");
        }

        if (tutorial == 3){
            Collections.addAll(arrayList, "y1", "y9", "y10", "y11", "y19");
            Collections.addAll(myList, "a31", "a33", "a49", "a51");
        }

        for (int i = 0; i < myList.size(); i++) {
            int my = getResources().getIdentifier(myList.get(i), "id", context.getPackageName());
            findViewById(my).setBackgroundResource(R.drawable.row_bg);
        }
        for (int i = 0; i < arrayList.size(); i++){
            // Entries get another y prefix, so "y9" shows the preview view yy9, while the same
            // entry without the prefix names a dragged view.
            int y = getResources().getIdentifier("y" + arrayList.get(i), "id", context.getPackageName());
            findViewById(y).setVisibility(View.VISIBLE);
        }

        yConstraintLayout.setVisibility(View.VISIBLE);
        fingerImageView.setVisibility(View.VISIBLE);
        fingerImageView.startAnimation(fingerAnim);

        stepTxt.setText(tutorial + "/3");

        // Only in step 1 do the dragged views differ from the preview: yy9 to yy11 are shown while
        // y18 to y20 follow the finger. Steps 2 and 3 keep the names used for the preview.
        if (tutorial == 1) {
            arrayList.clear();
            Collections.addAll(arrayList, "y18", "y19", "y20");
        }
    }

    /**
     * Returns a navigation bar dimension only when the device has neither a permanent menu key nor
     * a back key; otherwise, or when the dimension is absent, 0. In landscape a tablet reads the
     * landscape height and a phone the bar width.
     */
    public int getNavBarHeight(Context c) {
        boolean hasMenuKey = ViewConfiguration.get(c).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            Resources resources = c.getResources();

            int orientation = resources.getConfiguration().orientation;
            int resourceId;

            if (isTablet(c))
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
            else
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");

            if (resourceId > 0)
                return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 0 when the system has no status_bar_height dimension.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * Back opens the home screen instead of running the default back handling, so this activity is
     * not closed by it.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tablet layout is used only on large screens wider than 1500 pixels; every other
        // device gets the normal layout.
        if (isTablet(context)){
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (displayMetrics.widthPixels > 1500)
                setContentView(R.layout.tutorial_mode_tablet);
            else
                setContentView(R.layout.tutorial_mode);
        }
        else
            setContentView(R.layout.tutorial_mode);

        yConstraintLayout = findViewById(R.id.yConstraintLayout);
        fingerImageView = findViewById(R.id.fingerImageView);
        pointTxt = findViewById(R.id.pointTxt);
        skipTxt = findViewById(R.id.skipTxt);
        coolTxt = findViewById(R.id.coolTxt);
        stepTxt = findViewById(R.id.stepTxt);

        setFindViewById();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();

        // statusBarHeight is set only when a navigation bar is reported; the touch listener adds
        // it to the piece's vertical offset.
        if (getNavBarHeight(context) > 0)
            statusBarHeight = getStatusBarHeight();

        tableList = Arrays.asList(context.getResources().getStringArray(R.array.tableList));
        pointList = Arrays.asList(context.getResources().getStringArray(R.array.pointList));

        Collections.addAll(yyList, "yy0", "yy1", "yy2", "yy9", "yy10", "yy11", "yy18", "yy19", "yy20");

        shrinkAnim = AnimationUtils.loadAnimation(context, R.anim.shrink);
        fingerAnim = AnimationUtils.loadAnimation(context, R.anim.finger);
        comboAnim = AnimationUtils.loadAnimation(context, R.anim.combo);

        // Runs after the final step; when it ends the tutorial is marked done under tutorialMode
        // and Start opens, the same outcome as tapping skip.
        comboAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                coolTxt.setVisibility(View.INVISIBLE);
                editor.putBoolean("tutorialMode", true);
                editor.apply();

                Intent intent = new Intent(context, Start.class);
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Resumes at the step saved by onPause, or step 1 when none is stored.
        tutorial = pref.getInt("tutorial", tutorial);

        setTutorial();

        fingerImageView.startAnimation(fingerAnim);

        skipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putBoolean("tutorialMode", true);
                editor.apply();

                Intent intent = new Intent(context, Start.class);
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Always returns true, so the layout receives the whole gesture: DOWN grabs the piece,
        // MOVE tests its position and previews the result, UP or CANCEL drops it.
        yConstraintLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch(event.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        // Hiding the preview and finger leaves only the real piece views, which
                        // now follow the finger.
                        yConstraintLayout.setVisibility(View.INVISIBLE);

                        fingerImageView.clearAnimation();
                        fingerImageView.setVisibility(View.INVISIBLE);

                        yConstraintLayout.clearAnimation();

                        getXY();
                        // Each rest position is appended at index i, matching the arrayList order
                        // used by MOVE and UP; the lists start empty because the previous release
                        // cleared them.
                        for (int i = 0; i < arrayList.size(); i++){
                            int y = getResources().getIdentifier(arrayList.get(i), "id", context.getPackageName());

                            findViewById(y).setVisibility(View.VISIBLE);
                            floatListX.add(findViewById(y).getX());
                            floatListY.add(findViewById(y).getY());

                            // Centres the piece horizontally on the finger relative to the preview
                            // layout: rest x 100, touch x 300 and layout width 400 give 100 + 300
                            // - 200 = 200. Vertically it is shifted by the status bar height and
                            // lifted by a third of a row.
                            findViewById(y).setX(floatListX.get(i) + event.getX() - yConstraintLayout.getWidth()/2f);
                            findViewById(y).setY(floatListY.get(i) + event.getY() + statusBarHeight - rowHeight/3f);
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Rebuilt from scratch each move so it reflects only the piece's current
                        // position.
                        controlList.clear();

                        for (int i = 0; i < arrayList.size(); i++){
                            int y = getResources().getIdentifier(arrayList.get(i), "id", context.getPackageName());

                            findViewById(y).setX(floatListX.get(i) + event.getX() - yConstraintLayout.getWidth()/2f);
                            findViewById(y).setY(floatListY.get(i) + event.getY() + statusBarHeight - rowHeight/3f);

                            // The hit point is the view's centre, found by adding half its width
                            // on both axes.
                            if (tutorial == 1)
                                setControl_1(findViewById(y).getX() + findViewById(y).getWidth()/2f, findViewById(y).getY() + findViewById(y).getWidth()/2f);

                            if (tutorial == 2)
                                setControl_2(findViewById(y).getX() + findViewById(y).getWidth()/2f, findViewById(y).getY() + findViewById(y).getWidth()/2f);

                            if (tutorial == 3)
                                setControl_3(findViewById(y).getX() + findViewById(y).getWidth()/2f, findViewById(y).getY() + findViewById(y).getWidth()/2f);
                        }

                        // Becomes true when every piece view sits on a target cell of this step.
                        boolean controlArrays = false;

                        for (int f = 0; f < tableList.size(); f++){
                            int controlArrayList = controlList.indexOf(tableList.get(f));

                            // Equal sizes mean each piece view found a target; only then are the
                            // covered cells shaded as a drop shadow. Every other cell that is not
                            // filled turns transparent, wiping the previous move's shadow.
                            if (controlList.size() == arrayList.size() && controlArrayList != -1){

                                int bol = getResources().getIdentifier(tableList.get(f), "id", context.getPackageName());
                                findViewById(bol).setBackgroundResource(R.drawable.row_shadow_bg);
                                controlArrays = true;
                            }

                            else {
                                if (myList.indexOf(tableList.get(f)) == -1) {
                                    int booll = getResources().getIdentifier(tableList.get(f), "id", context.getPackageName());
                                    findViewById(booll).setBackgroundColor(Color.TRANSPARENT);
                                }
                            }
                        }

                        // Filled cells are repainted after the loop so nothing done above leaves
                        // them looking empty.
                        for (int i = 0; i < myList.size(); i++) {
                            int my = getResources().getIdentifier(myList.get(i), "id", context.getPackageName());
                            findViewById(my).setBackgroundResource(R.drawable.row_bg);
                        }

                        if (controlArrays){
                            positiveList.clear();

                            // A group counts when each of its cells is filled or under the piece;
                            // its filled cells go into positiveList once each and are lit with
                            // row_bg_on as a preview of what the drop would clear.
                            for (int i = 0; i < pointList.size(); i++) {

                                List<String> rList = Arrays.asList(pointList.get(i).split(","));

                                boolean myPoint = true;

                                for (int k = 0; k < rList.size(); k++) {
                                    if (myList.indexOf(rList.get(k)) == -1 && controlList.indexOf(rList.get(k)) == -1)
                                        myPoint = false;
                                }

                                if (myPoint) {
                                    for (int k = 0; k < rList.size(); k++) {
                                        if (positiveList.indexOf(rList.get(k)) == -1 && controlList.indexOf(rList.get(k)) == -1)
                                            positiveList.add(rList.get(k));
                                    }
                                }
                            }

                            for (int i = 0; i < positiveList.size(); i++) {
                                int bg = getResources().getIdentifier(positiveList.get(i), "id", context.getPackageName());
                                findViewById(bg).setBackgroundResource(R.drawable.row_bg_on);
                            }
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // The piece views are hidden and returned to their rest positions whether
                        // or not the drop succeeds.
                        for (int i = 0; i < arrayList.size(); i++){
                            int y = getResources().getIdentifier(arrayList.get(i), "id", context.getPackageName());

                            findViewById(y).setVisibility(View.INVISIBLE);
                            findViewById(y).setX(floatListX.get(i));
                            findViewById(y).setY(floatListY.get(i));
                        }

                        boolean control = false;

                        for (int f = 0; f < tableList.size(); f++){
                            int controlArrayList = controlList.indexOf(tableList.get(f));

                            // Same test as during the move; on success each covered cell becomes
                            // filled and joins myList, and the clear sound starts only for the
                            // first such cell.
                            if (controlList.size() == arrayList.size() && controlArrayList != -1){
                                int bol = getResources().getIdentifier(tableList.get(f), "id", context.getPackageName());
                                findViewById(bol).setBackgroundResource(R.drawable.row_bg);
                                myList.add(tableList.get(f));

                                if (!control)
                                    playMusic(R.raw.clear, 1000);
                                control = true;
                            }

                            else {
                                if (myList.indexOf(tableList.get(f)) == -1) {
                                    int booll = getResources().getIdentifier(tableList.get(f), "id", context.getPackageName());
                                    findViewById(booll).setBackgroundColor(Color.TRANSPARENT);
                                }
                            }
                        }

                        // Every group whose cells are all filled is collected without duplicates;
                        // each collected cell runs the row animation, turns transparent when it
                        // ends, and leaves myList at once so later checks treat it as empty.
                        if (control) {
                            completedList.clear();

                            for (int i = 0; i < pointList.size(); i++) {

                                List<String> rList = Arrays.asList(pointList.get(i).split(","));

                                boolean rowPoint = true;

                                for (int k = 0; k < rList.size(); k++) {
                                    if (myList.indexOf(rList.get(k)) == -1)
                                        rowPoint = false;
                                }

                                if (rowPoint) {
                                    for (int k = 0; k < rList.size(); k++) {
                                        if (completedList.indexOf(rList.get(k)) == -1)
                                            completedList.add(rList.get(k));
                                    }
                                }
                            }

                            for (int i = 0; i < completedList.size(); i++) {
                                final int id = getResources().getIdentifier(completedList.get(i), "id", context.getPackageName());
                                Animation rowAnim = AnimationUtils.loadAnimation(context, R.anim.row);
                                rowAnim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        findViewById(id).setBackgroundColor(Color.TRANSPARENT);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });

                                findViewById(id).startAnimation(rowAnim);
                                myList.remove(completedList.get(i));
                            }

                            // Steps 1 and 2 show a message that rises by a third of a row over one
                            // second and then hides; step 3 ends with the final message below
                            // instead.
                            if (tutorial == 1 | tutorial == 2){
                                pointTxt.setVisibility(View.VISIBLE);

                                if (tutorial == 1)
                                    pointTxt.setText("Wow!");

                                if (tutorial == 2)
                                    pointTxt.setText("Cool!");

                                pointTxt
                                        .animate()
                                        .y(pointTxt.getY() - rowHeight/3f)
                                        .setListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {
                                                pointTxt.setVisibility(View.INVISIBLE);
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        })
                                        .setDuration(1000);
                            }

                            // After step 3 the counter reaches 4, which ends the tutorial: skip is
                            // hidden, the final text animates, comboAnim's end opens Start, and
                            // the combo sound starts 250 ms later.
                            tutorial ++;

                            if (tutorial < 4)
                                setTutorial();

                            else {
                                skipTxt.setVisibility(View.INVISIBLE);

                                coolTxt.setVisibility(View.VISIBLE);
                                coolTxt.startAnimation(comboAnim);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playMusic(R.raw.combo, 2000);
                                    }
                                }, 250);
                            }
                        }

                        else {
                            // A drop that misses restores the preview, restarts the finger hint,
                            // plays the shrink animation on the preview and plays the leave sound.
                            yConstraintLayout.setVisibility(View.VISIBLE);

                            fingerImageView.setVisibility(View.VISIBLE);
                            fingerImageView.startAnimation(fingerAnim);

                            yConstraintLayout.startAnimation(shrinkAnim);

                            playMusic(R.raw.leave, 1000);
                        }

                        // The rest positions and the cells under the piece are cleared after every
                        // gesture, so the next ACTION_DOWN records fresh ones at matching indexes
                        // and a tap without a move judges no cells.
                        floatListX.clear();
                        floatListY.clear();
                        controlList.clear();

                        break;
                    default:
                        break;

                }
                return true;
            }
        });
    }

    /**
     * Reapplies the system UI flags each time the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
            hideSystemUI();
    }

    /**
     * Saves the current step so reopening the tutorial continues from it.
     */
    @Override
    public void onPause() {
        super.onPause();
        editor.putInt("tutorial", tutorial);
        editor.apply();
    }
}
