package com.melvobex.sudokublock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The classic game: the three figures x, y and z are dragged onto the board by the rules of
 * Tutorial_Mode, over all 81 cells. Full rows, columns and boxes (pointList) clear. The game is
 * saved in the default preferences under the names that key() gives.
 */
@SuppressLint("ClickableViewAccessibility")
public class MainActivity extends AppCompatActivity {

    private final Context context = this;
    /**
     * The letters and order of the slots build the view ids ("xTouch", "x10") and the preference
     * names ("xFigureList").
     */
    private static final String[] SLOTS = {"x", "y", "z"};

    private final ArrayList<String> myList = new ArrayList<>();
    private final ArrayList<String> controlList = new ArrayList<>();
    private final Map<String, List<String>> figures = new HashMap<>();
    /**
     * Rest positions of the dragged figure's blocks, by list index. All slots share them, and each
     * ACTION_DOWN refills them.
     */
    private final ArrayList<Float> floatListX = new ArrayList<>();
    private final ArrayList<Float> floatListY = new ArrayList<>();

    private List<String> tableList, pointList, figureList;
    private SharedPreferences preferences;
    private TextView scoreTxt, highScoreTxt;
    private int score, highScore;

    /** The preference name under which this game keeps the given part of it. */
    String key(String name) {
        // The classic game uses the names as they are. Power_Play prefixes them, so the two games
        // never share a saved board.
        return name;
    }

    // Views by id name, looked up once: each move of a figure visits all 81 cells.
    private final Map<String, View> views = new HashMap<>();

    private View view(String name) {
        // A name with no view gives null, which computeIfAbsent does not store, so that name is
        // looked up again on each call.
        return views.computeIfAbsent(name, id -> findViewById(getResources().getIdentifier(id, "id", context.getPackageName())));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        scoreTxt = findViewById(R.id.scoreTxt);
        highScoreTxt = findViewById(R.id.highScoreTxt);
        tableList = Arrays.asList(getResources().getStringArray(R.array.tableList));
        pointList = Arrays.asList(getResources().getStringArray(R.array.pointList));
        figureList = Arrays.asList(getResources().getStringArray(R.array.figureList));

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        score = preferences.getInt(key("score"), 0);
        highScore = preferences.getInt(key("highScore"), 0);
        // Preference sets have no order, so the board and the figures come back unordered. Only
        // membership counts, and each touch records rest positions by the list's current order.
        myList.addAll(preferences.getStringSet(key("myList"), Collections.<String>emptySet()));
        for (String slot : SLOTS) {
            figures.put(slot, new ArrayList<>(preferences.getStringSet(key(slot + "FigureList"), Collections.<String>emptySet())));
            view(slot + "Touch").setOnTouchListener(new FigureDrag(slot));
        }
        // With no saved figures (first start, or a game cleared at its end) three new ones are
        // dealt. newFigures already shows them.
        if (placedAll()) {
            newFigures();
        }
        // Shows the blocks of every kept figure; the blocks of empty slots are left as they are.
        for (String slot : SLOTS) {
            for (String cell : figures.get(slot)) {
                view(cell).setVisibility(View.VISIBLE);
            }
        }
        // Empty lists draw the board alone, with no shadow or highlight.
        paint(Collections.<String>emptyList(), Collections.<String>emptyList());
        // Saving at once keeps freshly dealt figures, so a restart resumes the same ones.
        save();
        // A resumed board on which nothing fits goes straight to Finish.
        checkGameOver();
    }

    private boolean placedAll() {
        for (String slot : SLOTS) {
            if (!figures.get(slot).isEmpty()) return false;
        }
        return true;
    }

    // Each slot gets a random figure, as the names of its cells ("x0", "x9", ...).
    private void newFigures() {
        Random random = new Random();
        for (String slot : SLOTS) {
            List<String> figure = figures.get(slot);
            // An entry holds block offsets, row * 9 + column from the figure's top left. For
            // example, "0,1,9,10" deals x0, x1, x9 and x10, a 2 by 2 square.
            for (String number : figureList.get(random.nextInt(figureList.size())).split(",")) {
                figure.add(slot + number);
                view(slot + number).setVisibility(View.VISIBLE);
            }
        }
    }

    // Placed cells show row_bg, the cells under a fitting figure its shadow, and the placed cells
    // of the groups it would complete row_bg_on. All other cells are free.
    private void paint(List<String> shadowList, List<String> positiveList) {
        for (String cell : tableList) {
            // The highlight is tested first because highlighted cells are placed cells too and
            // would otherwise show row_bg.
            if (positiveList.contains(cell))
                view(cell).setBackgroundResource(R.drawable.row_bg_on);
            else if (myList.contains(cell))
                view(cell).setBackgroundResource(R.drawable.row_bg);
            else if (shadowList.contains(cell))
                view(cell).setBackgroundResource(R.drawable.row_shadow_bg);
            else
                view(cell).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    // The cells of every group that the given cells fill, each once.
    private List<String> completed(List<String> filled) {
        List<String> completedList = new ArrayList<>();
        for (String group : pointList) {
            List<String> rList = Arrays.asList(group.split(","));
            // A group counts only when all its cells are filled. A cell in two groups is added
            // once, so a row and a box completed together give 9 + 9 - 3 = 15 cells.
            if (filled.containsAll(rList)) {
                for (String cell : rList) {
                    if (!completedList.contains(cell)) completedList.add(cell);
                }
            }
        }
        return completedList;
    }

    // The board cells under the figure's blocks, by the centre of each block; the bounds are
    // exclusive, as in Tutorial_Mode.
    private void setControl(List<String> figure) {
        controlList.clear();
        for (String block : figure) {
            View piece = view(block);
            float x = piece.getX() + piece.getWidth() / 2f, y = piece.getY() + piece.getHeight() / 2f;
            for (String cell : tableList) {
                View board = view(cell);
                // With exclusive bounds, a centre lying exactly on a border between cells lands in
                // neither, so that block adds no cell.
                if (x > board.getX() && x < board.getX() + board.getWidth() && y > board.getY() && y < board.getY() + board.getHeight())
                    controlList.add(cell);
            }
        }
    }

    // A figure fits only when every block lands on a free cell.
    private boolean fits(List<String> figure) {
        // A block off the board or on a border adds no cell, so the counts differ and the figure
        // does not fit.
        if (controlList.size() != figure.size()) return false;
        for (String cell : controlList) {
            if (myList.contains(cell)) return false;
        }
        return true;
    }

    // Whether the figure fits somewhere on the board as it is.
    private boolean fitsAnywhere(List<String> figure) {
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                boolean free = true;
                for (String block : figure) {
                    // substring(1) drops the slot letter, so "x10" gives offset 10, which is row
                    // 1, column 1.
                    int number = Integer.parseInt(block.substring(1));
                    int r = row + number / 9, c = column + number % 9;
                    // Cells run a1 to a81 row by row, so row 4, column 3 is a40. The column check
                    // keeps a figure from wrapping onto the next row.
                    if (r > 8 || c > 8 || myList.contains("a" + (r * 9 + c + 1))) free = false;
                }
                if (free) return true;
            }
        }
        return false;
    }

    private void playSound(int sound) {
        // create returns null when the sound cannot be played. Each player releases itself once it
        // ends.
        MediaPlayer mp = MediaPlayer.create(context, sound);
        if (mp != null) {
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
    }

    private void save() {
        SharedPreferences.Editor editor = preferences.edit();
        // Copies are stored, because myList and the figure lists keep changing after apply().
        editor.putStringSet(key("myList"), new HashSet<>(myList));
        for (String slot : SLOTS) {
            editor.putStringSet(key(slot + "FigureList"), new HashSet<>(figures.get(slot)));
        }
        editor.putInt(key("score"), score);
        editor.putInt(key("highScore"), highScore);
        editor.apply();
        scoreTxt.setText(String.valueOf(score));
        highScoreTxt.setText(String.valueOf(highScore));
    }

    // When no figure left fits anywhere, the saved game is cleared and Finish shows the last board.
    private void checkGameOver() {
        for (String slot : SLOTS) {
            // An empty slot never counts as fitting. Both callers deal new figures first when all
            // three slots are empty.
            if (!figures.get(slot).isEmpty() && fitsAnywhere(figures.get(slot))) return;
        }
        Intent intent = new Intent(context, Finish.class);
        // Finish reads these extras to show the last board and the figures left.
        intent.putExtra("scoreTxt", String.valueOf(score));
        intent.putStringArrayListExtra("myFinishList", new ArrayList<>(myList));
        intent.putStringArrayListExtra("myXFigureList", new ArrayList<>(figures.get("x")));
        intent.putStringArrayListExtra("myYFigureList", new ArrayList<>(figures.get("y")));
        intent.putStringArrayListExtra("myZFigureList", new ArrayList<>(figures.get("z")));

        // Only this game's board, figures and score are reset; its high score stays.
        Set<String> empty = Collections.emptySet();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key("myList"), empty);
        for (String slot : SLOTS) {
            editor.putStringSet(key(slot + "FigureList"), empty);
        }
        editor.putInt(key("score"), 0);
        editor.apply();

        startActivity(intent);
        // The fade applies to the activity just started, so this call must follow startActivity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Drags the figure of one slot: on a touch of its area the figure follows the finger, by the
     * formula of Tutorial_Mode, and is placed where it fits when let go.
     */
    private class FigureDrag implements View.OnTouchListener {
        private final String slot;

        FigureDrag(String slot) {
            this.slot = slot;
        }

        private void follow(List<String> figure, View area, MotionEvent event) {
            float rowHeight = view("a1").getHeight();
            for (int i = 0; i < figure.size(); i++) {
                // Each block sits at its rest position plus the touch minus half the area's width.
                // A touch at x 150 in an area 300 wide leaves the blocks at rest; one at 200 moves
                // them 50 right.
                view(figure.get(i)).setX(floatListX.get(i) + event.getX() - area.getWidth() / 2f);
                view(figure.get(i)).setY(floatListY.get(i) + event.getY() - rowHeight / 3f);
            }
        }

        @Override
        public boolean onTouch(View area, MotionEvent event) {
            List<String> figure = figures.get(slot);
            // An empty slot takes no drag; returning false leaves the event to the area itself.
            if (figure.isEmpty()) return false;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    floatListX.clear();
                    floatListY.clear();
                    for (String block : figure) {
                        floatListX.add(view(block).getX());
                        floatListY.add(view(block).getY());
                    }
                    follow(figure, area, event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    follow(figure, area, event);
                    // The drop is judged on controlList as the last move left it.
                    setControl(figure);
                    if (fits(figure)) {
                        List<String> filled = new ArrayList<>(myList);
                        filled.addAll(controlList);
                        List<String> positiveList = completed(filled);
                        // Cells under the figure are taken out so they keep the shadow, since
                        // paint tests the highlight first.
                        positiveList.removeAll(controlList);
                        paint(controlList, positiveList);
                    } else {
                        paint(Collections.<String>emptyList(), Collections.<String>emptyList());
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The figure goes back to its slot before the drop is judged, by the cells
                    // under it at the last move.
                    for (int i = 0; i < figure.size(); i++) {
                        view(figure.get(i)).setX(floatListX.get(i));
                        view(figure.get(i)).setY(floatListY.get(i));
                    }
                    if (fits(figure)) {
                        // One point a placed block, and one a cleared cell.
                        myList.addAll(controlList);
                        score += figure.size();
                        for (String block : figure) {
                            view(block).setVisibility(View.INVISIBLE);
                        }
                        figure.clear();
                        playSound(R.raw.clear);

                        // Groups are checked with the figure's cells in place, then cleared. Each
                        // cleared cell scores once.
                        List<String> completedList = completed(myList);
                        for (String cell : completedList) {
                            view(cell).startAnimation(AnimationUtils.loadAnimation(context, R.anim.row));
                        }
                        myList.removeAll(completedList);
                        score += completedList.size();
                        highScore = Math.max(highScore, score);

                        // New figures come only once all three slots are used.
                        if (placedAll()) newFigures();
                        paint(Collections.<String>emptyList(), Collections.<String>emptyList());
                        save();
                        // This call may finish the activity, so it comes last.
                        checkGameOver();
                    } else {
                        paint(Collections.<String>emptyList(), Collections.<String>emptyList());
                        playSound(R.raw.leave);
                    }
                    // Clearing keeps a later touch that ends without a move from being judged on
                    // this drop's cells.
                    controlList.clear();
                    break;
                default:
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            return true;
        }
    }
}
