package c.b.b.b.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the Play services helpers that the app calls: a component switch and the log.
 */
public final class k {
    private static final String TAG = "Ads";

    /** Sets the component's enabled state, without killing the app. */
    public static void G(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }

    public static void v3(String message) {
        Log.w(TAG, message);
    }

    public static void l3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
