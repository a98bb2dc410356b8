/*
 * Robolectric tests of the Tutorial_Mode activity that drive it with synthetic drags and taps on
 * its touch area. They check the step and point texts, view visibility, the default preference
 * tutorialMode and the next started activity. Each test builds its activity through start, and
 * each drag idles the main looper so posted work has run before the asserts.
 */
package com.melvobex.sudokublock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /** Drags on the touch area (down, move, up) so that the piece's centre comes to the target's. */
    static void drag(View area, View piece, View target) {
        // All three events share one timestamp, so no time passes between them, and the finger
        // starts at the area's centre.
        long time = SystemClock.uptimeMillis();
        float x = area.getWidth() / 2f, y = area.getHeight() / 2f;
        area.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move adds the gap between the two centres: with the piece centred at (100, 400) and
        // the target at (300, 200), the finger goes from the area's centre by (+200, -200).
        x += target.getX() + target.getWidth() / 2f - piece.getX() - piece.getWidth() / 2f;
        y += target.getY() + target.getHeight() / 2f - piece.getY() - piece.getHeight() / 2f;
        area.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertOpened(Activity activity, Class<?> next) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next one; if none was started it returns null and this line throws.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean tutorialMode() {
        // Reads false when the preference has never been written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("tutorialMode", false);
    }

    private static Tutorial_Mode start(ActivityController<Tutorial_Mode> controller) {
        // setup runs create, start, post-create, resume and visible, and idling then runs what
        // those steps posted.
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void threeStepsEndInStart() {
        Tutorial_Mode tutorial = start(Robolectric.buildActivity(Tutorial_Mode.class));
        View area = tutorial.findViewById(R.id.yConstraintLayout);
        View centre = tutorial.findViewById(R.id.a41);
        TextView step = tutorial.findViewById(R.id.stepTxt);
        TextView point = tutorial.findViewById(R.id.pointTxt);
        assertEquals("1/3", step.getText().toString());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.yy10).getVisibility());

        drag(area, tutorial.findViewById(R.id.y19), centre);
        assertEquals("Wow!", point.getText().toString());
        assertEquals("2/3", step.getText().toString());
        drag(area, tutorial.findViewById(R.id.y10), centre);
        assertEquals("Cool!", point.getText().toString());
        assertEquals("3/3", step.getText().toString());
        drag(area, tutorial.findViewById(R.id.y10), centre);

        // Advances the main looper's clock by three seconds so that work posted with a delay of up
        // to that runs before the preference and the next activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tutorialMode());
        assertOpened(tutorial, Start.class);
    }

    @Test
    public void aMissReturnsThePiece() {
        Tutorial_Mode tutorial = start(Robolectric.buildActivity(Tutorial_Mode.class));
        View piece = tutorial.findViewById(R.id.y19);
        float restX = piece.getX(), restY = piece.getY();

        drag(tutorial.findViewById(R.id.yConstraintLayout), piece, tutorial.findViewById(R.id.a1));
        // A delta of zero asks for the exact resting position after the drop on a1 misses.
        assertEquals(restX, piece.getX(), 0);
        assertEquals(restY, piece.getY(), 0);
        assertEquals(View.INVISIBLE, piece.getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.yConstraintLayout).getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.fingerImageView).getVisibility());
        assertEquals("1/3", ((TextView) tutorial.findViewById(R.id.stepTxt)).getText().toString());
    }

    @Test
    public void aTapAfterAStepPlacesNothing() {
        Tutorial_Mode tutorial = start(Robolectric.buildActivity(Tutorial_Mode.class));
        View area = tutorial.findViewById(R.id.yConstraintLayout);
        drag(area, tutorial.findViewById(R.id.y19), tutorial.findViewById(R.id.a41));

        // The tap comes after the first step, so the count must stay at 2/3 and the finger hint
        // must still show.
        StartTest.tap(area, area);
        assertEquals("2/3", ((TextView) tutorial.findViewById(R.id.stepTxt)).getText().toString());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.fingerImageView).getVisibility());
    }

    @Test
    public void leavingAndComingBackResumesTheStep() {
        ActivityController<Tutorial_Mode> controller = Robolectric.buildActivity(Tutorial_Mode.class);
        Tutorial_Mode tutorial = start(controller);
        drag(tutorial.findViewById(R.id.yConstraintLayout), tutorial.findViewById(R.id.y19), tutorial.findViewById(R.id.a41));
        // The new activity comes from a fresh controller with no saved state, so the 2/3 read
        // below must come from something that outlives this instance.
        controller.pause().stop().destroy();

        tutorial = start(Robolectric.buildActivity(Tutorial_Mode.class));
        assertEquals("2/3", ((TextView) tutorial.findViewById(R.id.stepTxt)).getText().toString());
    }

    @Test
    public void skipOpensStartAndBackOpensHome() {
        Tutorial_Mode tutorial = start(Robolectric.buildActivity(Tutorial_Mode.class));
        tutorial.onBackPressed();
        // This call takes the home intent off the queue, so the check after the skip click sees
        // the Start intent.
        assertTrue(shadowOf(tutorial).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        tutorial.findViewById(R.id.skipTxt).performClick();
        assertTrue(tutorialMode());
        assertOpened(tutorial, Start.class);
    }
}
