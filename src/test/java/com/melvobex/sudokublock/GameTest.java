/*
 * Robolectric tests of the block game and its end screen. They run against the default preferences
 * that MainActivity and Power_Play read in onCreate. Most tests seed a game through prefs(),
 * launch an activity with launch(), drive touches on a figure's touch area, then check three
 * things: cell backgrounds by drawable resource id, the saved keys, and the intent the game
 * starts. savePowerPlay() and HOLES build a Power Play board that is one move away from both a
 * clear and the end of the game.
 */
package com.melvobex.sudokublock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    // One hole a row or two, none beside another, so that no row, column or box is full and,
    // once the middle row is empty, neither the plus nor the square fits anywhere.
    private static final int[][] HOLES = {{0, 4}, {7}, {2}, {1, 5}, {}, {3, 8}, {6}, {1}, {4}};

    /**
     * This is the same store MainActivity reads and writes, so values put here before a launch
     * become the saved game.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    // Power Play saved with a board full but for the holes and a40..a42, and the bar, the plus and
    // the square to place.
    private static void savePowerPlay() {
        // Cells are named a1..a81 row by row, so row r, column c is a(r*9+c+1). Row 4, columns 3
        // to 5, are a40..a42.
        Set<String> board = new HashSet<>();
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                final int c = column;
                // HOLES gives 11 open cells, and a40..a42 add 3 more, so 67 cells start filled.
                // Row 4 has no entry in HOLES, so once a40..a42 are filled it is complete.
                boolean hole = Arrays.stream(HOLES[row]).anyMatch(h -> h == c) || (row == 4 && column >= 3 && column <= 5);
                if (!hole) board.add("a" + (row * 9 + column + 1));
            }
        }
        // Figure cells are the slot letter plus an offset of row*9+column inside the figure.
        // x9..x11 is a bar on the figure's second row. y1, y9, y10, y11, y19 is a plus. z0, z1,
        // z9, z10 is a square. pScore starts at 10 so the final score shows both bonuses.
        prefs().edit().putStringSet("pMyList", board).putInt("pScore", 10)
                .putStringSet("pXFigureList", set("x9", "x10", "x11"))
                .putStringSet("pYFigureList", set("y1", "y9", "y10", "y11", "y19"))
                .putStringSet("pZFigureList", set("z0", "z1", "z9", "z10")).apply();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs work posted to the main thread before the test reads the result.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int drawable(View view) {
        // Backgrounds are compared by the resource id they were created from, such as
        // R.drawable.row_bg.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aClearThenNoFigureFitsEndsInFinish() {
        savePowerPlay();
        Power_Play game = launch(Power_Play.class, null);
        // Dragging by x10 onto a41 lays the bar on a40..a42, for 10 + 3 = 13. Row 4 then clears
        // its 9 cells, for 22. No column or box is complete: column 3 has a49 open, column 4 has
        // a5 and a77, column 5 has a33, and the middle box has a33 and a49. The board falls to 67
        // + 3 - 9 = 61. With row 4 empty, neither the plus nor the square fits, so checkGameOver
        // starts Finish within the same release.
        TutorialTest.drag(game.findViewById(R.id.xTouch), game.findViewById(R.id.x10), game.findViewById(R.id.a41));

        Intent finish = shadowOf(game).getNextStartedActivity();
        assertEquals(Finish.class.getName(), finish.getComponent().getClassName());
        assertEquals("22", finish.getStringExtra("scoreTxt"));
        assertEquals(61, finish.getStringArrayListExtra("myFinishList").size());
        assertFalse(finish.getStringArrayListExtra("myFinishList").contains("a41"));
        // x was cleared when it was placed, so its list is empty, while y keeps all its cells.
        assertEquals(Collections.emptyList(), finish.getStringArrayListExtra("myXFigureList"));
        assertEquals(set("y1", "y9", "y10", "y11", "y19"), new HashSet<>(finish.getStringArrayListExtra("myYFigureList")));
        // The end of the game resets pScore and empties the board and figure sets but keeps
        // pHighScore. The classic myList key is never written, because Power_Play's key() prefixes
        // every name with p.
        assertEquals(22, prefs().getInt("pHighScore", 0));
        assertEquals(0, prefs().getInt("pScore", -1));
        assertEquals(Collections.emptySet(), prefs().getStringSet("pMyList", null));
        assertEquals(Collections.emptySet(), prefs().getStringSet("pZFigureList", null));
        assertFalse(prefs().contains("myList"));
    }

    @Test
    public void finishShowsTheBoardAndTheFiguresLeftInTheTheme() {
        // The test expects theme 1 to draw board and leftover figure cells with row_bg_1. y10 is
        // expected in yy10 and z1 in zzz1.
        prefs().edit().putInt("theme", 1).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Finish.class)
                .putExtra("scoreTxt", "22")
                .putStringArrayListExtra("myFinishList", new ArrayList<>(Arrays.asList("a1", "a81")))
                .putStringArrayListExtra("myYFigureList", new ArrayList<>(Arrays.asList("y1", "y10")))
                .putStringArrayListExtra("myZFigureList", new ArrayList<>(Arrays.asList("z0", "z1")));
        Finish finish = launch(Finish.class, intent);
        assertEquals("22", ((TextView) finish.findViewById(R.id.scoreTxt)).getText().toString());
        assertEquals(R.drawable.row_bg_1, drawable(finish.findViewById(R.id.a81)));
        assertEquals(R.drawable.row_bg_1, drawable(finish.findViewById(R.id.yy10)));
        assertEquals(R.drawable.row_bg_1, drawable(finish.findViewById(R.id.zzz1)));
        assertEquals(View.VISIBLE, finish.findViewById(R.id.frameImageView).getVisibility());

        // goOnTxt is expected to lead back to MainActivity and mainPageTxt to Start.
        finish.findViewById(R.id.goOnTxt).performClick();
        TutorialTest.assertOpened(finish, MainActivity.class);
        finish.findViewById(R.id.mainPageTxt).performClick();
        TutorialTest.assertOpened(finish, Start.class);
    }

    @Test
    public void aFitShowsItsShadowAndAMissReturnsTheFigure() {
        savePowerPlay();
        Power_Play game = launch(Power_Play.class, null);
        View area = game.findViewById(R.id.xTouch), block = game.findViewById(R.id.x10), target = game.findViewById(R.id.a41);
        // ACTION_DOWN at the area's centre leaves the block at x = restX + w/2 - w/2 = restX and y
        // = restY + h/2 - rowHeight/3.
        float restX = block.getX(), x = area.getWidth() / 2f, y = area.getHeight() / 2f;
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger then moves by the gap from that block position to a41, which puts x10 exactly
        // on a41's corner in follow(). The moves below add 5 px to both coordinates.
        x += target.getX() - block.getX();
        y += target.getY() - block.getY();
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y + 5, 0));
        // The bar fits on a40..a42, so those cells are shaded. a37 is filled and lies in row 4,
        // which the bar would complete, so it is lit with row_bg_on; positiveList drops only the
        // figure's own cells.
        assertEquals(R.drawable.row_shadow_bg, drawable(game.findViewById(R.id.a40)));
        assertEquals(R.drawable.row_bg_on, drawable(game.findViewById(R.id.a37)));

        // One row lower the bar would cover a49..a51, of which a50 and a51 are filled.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y + 5 + target.getHeight(), 0));
        // One row lower, a50 and a51 are filled, so the miss repaints with empty lists and a37 is
        // back to plain row_bg.
        assertEquals(R.drawable.row_bg, drawable(game.findViewById(R.id.a37)));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + 5, y + 5 + target.getHeight(), 0));
        // On release the figure returns to its slot before fits() is judged. controlList still
        // holds the last miss, so nothing is placed, pScore stays 10 and no Finish starts.
        assertEquals(restX, block.getX(), 0);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(10, prefs().getInt("pScore", 0));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void goOnResumesTheSavedGame() {
        // tutorialMode keeps Start from opening the tutorial. The classic game holds a1, a2, x10
        // and a score of 5, and y and z are already placed.
        prefs().edit().putBoolean("tutorialMode", true).putStringSet("myList", set("a1", "a2")).putInt("score", 5)
                .putStringSet("xFigureList", set("x10")).putStringSet("yFigureList", set()).putStringSet("zFigureList", set()).apply();
        Start start = launch(Start.class, null);
        start.findViewById(R.id.goOnTxt).performClick();
        // The intent that Go On started is launched here to get the game itself.
        MainActivity game = launch(MainActivity.class, shadowOf(start).getNextStartedActivity());
        assertEquals(R.drawable.row_bg, drawable(game.findViewById(R.id.a2)));
        // x is not empty, so placedAll() is false and no new figures are drawn. y has no cells, so
        // none of its views is made visible.
        assertEquals(View.VISIBLE, game.findViewById(R.id.x10).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.y10).getVisibility());
        assertEquals("5", ((TextView) game.findViewById(R.id.scoreTxt)).getText().toString());
    }

    @Test
    public void powerPlayIsSavedApartAndAllPlacedBringsThreeNewFigures() {
        // There is a board but no figure lists, so every slot is empty and onCreate draws three
        // new figures, which save() writes under the classic keys.
        prefs().edit().putStringSet("myList", set("a1")).apply();
        launch(MainActivity.class, null);
        Set<String> classic = prefs().getStringSet("xFigureList", null);
        assertFalse(classic.isEmpty());
        assertFalse(prefs().getStringSet("yFigureList", null).isEmpty());
        assertFalse(prefs().getStringSet("zFigureList", null).isEmpty());

        // Power_Play uses p-prefixed keys, so the classic values stay as they were. pMyList is
        // written as an empty set, and Power Play gets figures of its own.
        launch(Power_Play.class, null);
        assertEquals(classic, prefs().getStringSet("xFigureList", null));
        assertEquals(set("a1"), prefs().getStringSet("myList", null));
        assertEquals(Collections.emptySet(), prefs().getStringSet("pMyList", null));
        assertFalse(prefs().getStringSet("pXFigureList", null).isEmpty());
    }
}
