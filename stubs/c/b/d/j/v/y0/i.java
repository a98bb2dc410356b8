package c.b.d.j.v.y0;

import java.util.Random;

/**
 * Stand-in for the Realtime Database's push-key state: the last time used and its twelve random
 * characters, which the app's key builder reads and updates.
 */
public final class i {
    public static final Random a = new Random();
    public static long b;
    public static final int[] c = new int[12];
}
