/*
 * Each launch is followed by idling the main looper, so activities started during setup are caught
 * too. The chain ends with the first activity that starts no other, and that activity's window is
 * printed. print() goes depth first through the view tree and writes only shown, non-empty
 * TextViews, which also takes in TextView subclasses such as buttons and edit fields.
 */
package com.melvobex.sudokublock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The run command (README): plays the device's part. Launches the manifest's launcher activity,
 * follows each activity it starts, and prints the texts that the last screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {
    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The class named in each intent's component is loaded and built with that intent, so
            // extras reach the next screen. asSubclass throws if the named class is not an
            // Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Shadows.shadowOf(activity.getMainLooper()).idle();
            // Only the next activity the screen started is followed, and a null result ends the
            // loop.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown() is false when the view or any of its ancestors is not visible, so hidden
        // labels are not printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
