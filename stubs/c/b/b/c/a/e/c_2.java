package c.b.b.c.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.b.b.c.a.g.o;

/**
 * Stand-in for the receiver of the review flow's end: completes the flow's task.
 */
public final class c_2 extends ResultReceiver {
    private final o<Void> flow;

    public c_2(Handler handler, o<Void> flow) {
        super(handler);
        this.flow = flow;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        flow.b(null);
    }
}
