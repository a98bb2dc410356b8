/*
 * Robolectric tests of the Start menu and the dialogs it opens, driven through the default
 * preferences and the entries under Users. menu() seeds tutorialMode and, when asked, a saved
 * player before launching Start. Most tests then click views and read the latest dialog through
 * ShadowDialog. users() reads back the stored player entries after the menu writes or prunes them.
 * tap() sends touch events through a window, so hit-testing is part of what a test checks.
 */
package com.melvobex.sudokublock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.b.b.a.h_2;
import c.b.b.b.f.a.bm2;
import c.b.d.j.f_2;
import c.b.d.j.i;
import c.b.d.j.v.r0;
import c.b.d.j.v.z0.k;
import c.b.d.j.x.n;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These are the preferences Start reads for tutorialMode, the player, the scores and the saved
     * games.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Start as launched after the tutorial, by a player whose name is saved unless named is false. */
    private static Start menu(boolean named) {
        // Without tutorialMode, Start opens the tutorial instead, as firstRunOpensTheTutorial
        // checks.
        prefs().edit().putBoolean("tutorialMode", true).apply();
        // The key k201 matches the leaderboard seed's entry k201, so that row counts as the
        // player's own.
        if (named) prefs().edit().putString("userName", "Ann").putString("userKey", "k201").putString("flagId", "f3").apply();
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        idle();
        return start;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View dialogView(int id) {
        // This always reads the most recently shown dialog, so it follows whichever dialog the
        // last click opened.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The entries stored under Users, read through a listener of the database stand-in. */
    private static Map<String, n> users() {
        // entries.get(0) needs the listener to have been called before the registration returns.
        // The map is taken from the first snapshot it receives.
        final List<Map<String, n>> entries = new ArrayList<>();
        f_2 users = i.a().b("Users");
        users.a.a(new r0(users.a, new c.b.d.j.m(users, new c.b.d.j.r() {
            @Override
            public void onDataChange(c.b.d.j.b_2 snapshot) {
                entries.add(snapshot.a.c_4.b);
            }

            @Override
            public void onCancelled(c.b.d.j.c_2 error) {
            }
        }), k.a(users.b)));
        return entries.get(0);
    }

    @Test
    public void firstRunOpensTheTutorial() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        TutorialTest.assertOpened(start, Tutorial_Mode.class);
    }

    @Test
    public void withoutANameTheMenuAsksForOne() {
        // highScore fills highScoreTxt, and pHighScore, the Power Play best, fills powerPointTxt.
        prefs().edit().putInt("highScore", 42).putInt("pHighScore", 7).apply();
        Start start = menu(false);
        assertEquals("42", text(start.findViewById(R.id.highScoreTxt)));
        assertEquals("7", text(start.findViewById(R.id.powerPointTxt)));
        // No userName is saved, so the name dialog opens on start.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(dialogView(R.id.editText));
    }

    @Test
    public void nameDialogSavesAGoodNameOnly() {
        // Users is emptied first, so the entry written below is the only one.
        i.a().b("Users").c(null);
        Start start = menu(false);
        EditText name = (EditText) dialogView(R.id.editText);
        // A name with a comma is refused with a toast that lists the characters not allowed.
        name.setText("A,B");
        dialogView(R.id.okTxt).performClick();
        assertEquals("( , ) " + start.getString(R.string.app_s18), ShadowToast.getTextOfLatestToast());
        // An empty name saves nothing and leaves the dialog open.
        name.setText("");
        dialogView(R.id.okTxt).performClick();
        assertNull(prefs().getString("userName", null));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        name.setText("Bob");
        dialogView(R.id.okTxt).performClick();
        idle();
        assertEquals("Bob", prefs().getString("userName", null));
        // A good name gets a 20-character key and a flag from f1 to f255. The pattern takes 1-9,
        // 10-99, 100-199, 200-249 and 250-255.
        assertEquals(20, prefs().getString("userKey", "").length());
        assertTrue(prefs().getString("flagId", "").matches("f([1-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])"));
        assertEquals("Bob", text(start.findViewById(R.id.nameTxt)));
        assertTrue(prefs().getBoolean("onSuccess", false));
        assertEquals(Collections.singleton(prefs().getString("userKey", "")), users().keySet());
        // The entry is the name, the flag and two scores joined by commas, and both scores are 0
        // for a new player.
        assertEquals("Bob," + prefs().getString("flagId", "") + ",0,0", users().values().iterator().next().getValue());

        // Clicking the name reopens the dialog with the saved name filled in.
        start.findViewById(R.id.nameTxt).performClick();
        assertEquals("Bob", ((EditText) dialogView(R.id.editText)).getText().toString());
    }

    @Test
    public void flagPickerSetsTheDialogsFlag() {
        menu(false);
        // The flag picker opens as a second dialog over the name dialog, so the name dialog is
        // kept before the click.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        dialogView(R.id.flagImage).performClick();
        Dialog flagDialog = ShadowDialog.getLatestDialog();
        RecyclerView list = flagDialog.findViewById(R.id.recyclerView);
        idle();
        assertEquals(255, list.getAdapter().getItemCount());

        // Clicking item 1 of the 255 closes the picker and sets the name dialog's flag image to
        // f2.
        list.getChildAt(1).performClick();
        assertFalse(flagDialog.isShowing());
        assertEquals(R.drawable.f2, shadowOf(((android.widget.ImageView) nameDialog.findViewById(R.id.flagImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void privacyPolicyOpensTheLinkOrSaysItCant() {
        Start start = menu(false);
        // The first click starts a view intent for the policy address.
        dialogView(R.id.privacyPolicy).performClick();
        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy"), view.getData());

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent no
        // activity resolves, so the second click ends in the app_s20 toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialogView(R.id.privacyPolicy).performClick();
        assertEquals(start.getString(R.string.app_s20), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaderboardRanksTheTop200AndRemovesTheRest() {
        i.a().b("Users").c(null);
        // The seed is 202 users, n0..n201, with classic score n in the third field and Power Play
        // score 1000-n in the fourth. The classic top 200 runs from n201 down to n2, while n0 and
        // n1 lead the Power Play list.
        for (int n = 0; n < 202; n++) {
            i.a().b("Users/k" + n).c("n" + n + ",f1," + n + "," + (1000 - n));
        }
        Start start = menu(true);
        start.findViewById(R.id.cupImageView).performClick();
        idle();
        RecyclerView list = (RecyclerView) dialogView(R.id.recyclerView);
        assertEquals(View.GONE, dialogView(R.id.progressBar).getVisibility());
        assertEquals(200, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // The first row is n201 with 201 points. It shows no rank text but the tier-1 icon, and it
        // has the player's own background because its key is the saved userKey. The fourth row
        // shows "4.".
        assertEquals("n201", text(first.findViewById(R.id.nameTxt)));
        assertEquals("201", text(first.findViewById(R.id.pointTxt)));
        assertEquals("", text(first.findViewById(R.id.numberTxt)));
        assertEquals(R.drawable.ranked_my_bg, drawable(first));
        assertEquals(R.drawable.icon_tier_1, drawable(first.findViewById(R.id.numberTxt)));
        assertEquals(R.drawable.ranked_bg, drawable(list.getChildAt(1)));
        assertEquals("4.", text(list.getChildAt(3).findViewById(R.id.numberTxt)));
        // k0 and k1 are in the Power Play top 200 only, so all 202 stay.
        assertEquals(202, users().size());

        // pTxt switches the same list to Power Play scores, where n0 leads with 1000, written with
        // a space between the thousands.
        dialogView(R.id.pTxt).performClick();
        idle();
        assertEquals("n0", text(list.getChildAt(0).findViewById(R.id.nameTxt)));
        assertEquals("1 000", text(list.getChildAt(0).findViewById(R.id.pointTxt)));
    }

    /** A finger's tap on the window at the centre of the view, where the word over it lies. */
    static void tap(View window, View view) {
        // Both locations are in window coordinates, so their difference is the view's offset
        // inside the given window, and the centre is found from there.
        int[] origin = new int[2], at = new int[2];
        window.getLocationInWindow(origin);
        view.getLocationInWindow(at);
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // DOWN and UP are sent through the window, so the view tree decides which view takes the
        // tap, and a view lying over the target would take it instead.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void tapsOnTheCupAndCloseWordsReachTheirImages() {
        Start start = menu(true);
        // The cup opens the ranked dialog by touch, and the dialog's close image is tapped through
        // its own window.
        tap(start.getWindow().getDecorView(), start.findViewById(R.id.cupImageView));
        Dialog ranked = ShadowDialog.getLatestDialog();
        assertNotNull(ranked.findViewById(R.id.cTxt));
        tap(ranked.getWindow().getDecorView(), ranked.findViewById(R.id.exitImageView));
        assertFalse(ranked.isShowing());
    }

    @Test
    public void leaderboardRemovesEntriesPastBothTop200s() {
        i.a().b("Users").c(null);
        // Here both scores are n, so n0 and n1 fall outside both top 200s and are removed, leaving
        // 200. The list then runs n201, n200 and so on.
        for (int n = 0; n < 202; n++) {
            i.a().b("Users/k" + n).c("n" + n + ",f1," + n + "," + n);
        }
        menu(true).findViewById(R.id.cupImageView).performClick();
        idle();
        assertEquals(200, users().size());
        RecyclerView list = (RecyclerView) dialogView(R.id.recyclerView);
        assertEquals(200, list.getAdapter().getItemCount());
        assertEquals("n200", text(list.getChildAt(1).findViewById(R.id.nameTxt)));
    }

    @Test
    public void newGameAsksFirstWhenAGameIsSaved() {
        // A saved board makes New Game ask before starting.
        prefs().edit().putStringSet("myList", Collections.singleton("a1")).putStringSet("xFigureList", Collections.singleton("x10")).putInt("score", 9).apply();
        Start start = menu(true);
        start.findViewById(R.id.newGameTxt).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        // Cancel closes the question and starts nothing.
        dialogView(R.id.dialogCancelTxt).performClick();
        assertFalse(question.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        start.findViewById(R.id.newGameTxt).performClick();
        dialogView(R.id.dialogNewGameTxt).performClick();
        // Confirming removes the saved keys instead of emptying them, sets the score to 0 and
        // opens the game.
        assertFalse(prefs().contains("myList"));
        assertFalse(prefs().contains("xFigureList"));
        assertEquals(0, prefs().getInt("score", -1));
        TutorialTest.assertOpened(start, MainActivity.class);
    }

    @Test
    public void newGameGoOnAndPowerPlayOpenTheGames() {
        // Without a saved board, New Game resets the score and opens the game without asking.
        prefs().edit().putInt("score", 9).apply();
        Start start = menu(true);
        start.findViewById(R.id.newGameTxt).performClick();
        assertEquals(0, prefs().getInt("score", -1));
        TutorialTest.assertOpened(start, MainActivity.class);
        // performClick runs the listener even though goOnTxt is invisible when no game is saved.
        start.findViewById(R.id.goOnTxt).performClick();
        TutorialTest.assertOpened(start, MainActivity.class);
        start.findViewById(R.id.pConstraintLayout).performClick();
        TutorialTest.assertOpened(start, Power_Play.class);
    }

    @Test
    public void resumeShowsTheSavedGamesAndTheTheme() {
        Start start = menu(true);
        // With no saved board, Go On is hidden and the Power Play label shows its plain text.
        assertEquals(View.INVISIBLE, start.findViewById(R.id.goOnTxt).getVisibility());
        assertEquals("Power Play", text(start.findViewById(R.id.powerPlayTxt)));

        prefs().edit().putStringSet("myList", Collections.singleton("a1")).putStringSet("pMyList", Collections.singleton("a1")).putInt("theme", 1).apply();
        // onResume is called directly, so Start reads the changed preferences without a relaunch.
        start.onResume();
        assertEquals(View.VISIBLE, start.findViewById(R.id.goOnTxt).getVisibility());
        // After both boards and theme 1 are saved, the label is expected to change to app_s2,
        // pImageView to show and the background to use main_bg_1.
        assertEquals(start.getString(R.string.app_s2), text(start.findViewById(R.id.powerPlayTxt)));
        assertEquals(R.drawable.main_bg_1, drawable(start.findViewById(R.id.mainConstraintLayout)));
        assertEquals(View.VISIBLE, start.findViewById(R.id.pImageView).getVisibility());
    }

    @Test
    public void thirdStartOnlineAsksForAReview() {
        // With login already at 1, the first menu() launch starts nothing. The next one starts the
        // review activity with its confirmation intent, window flags and result receiver.
        prefs().edit().putInt("login", 1).apply();
        assertNull(shadowOf(menu(true)).getNextStartedActivity());
        Start start = menu(true);
        Intent review = shadowOf(start).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertNotNull(review.getParcelableExtra("confirmation_intent"));
        assertTrue(review.hasExtra("window_flags"));
        assertNotNull(review.getParcelableExtra("result_receiver"));
        // Under the test, the wrapper activity is already finishing right after setup.
        assertTrue(Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup().get().isFinishing());
    }

    @Test
    public void bannerShowsWithShowAdAndTheAdsInitialiseOnce() {
        // The container's first child is expected to carry the banner_ads unit id.
        ViewGroup container = menu(true).findViewById(R.id.ad_view_container);
        h_2 adView = (h_2) container.getChildAt(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.banner_ads), adView.getAdUnitId());
        assertTrue(bm2.e().e);
        // bm2.e().c_4 is still the same object after a second launch, so starting the menu again
        // does not replace it.
        Object settingManager = bm2.e().c_4;
        menu(true);
        assertSame(settingManager, bm2.e().c_4);

        // With showAd false, the container is not in the layout at all.
        prefs().edit().putBoolean("showAd", false).apply();
        assertNull(menu(true).findViewById(R.id.ad_view_container));
    }

    @Test
    public void backOpensTheHomeScreen() {
        Start start = menu(true);
        // Back is expected to start an intent in the home category.
        start.onBackPressed();
        assertTrue(shadowOf(start).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
