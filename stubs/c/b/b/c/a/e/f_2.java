/*
 * Completes the result task with a ReviewInfo built in-process, or fails the other task on error.
 */
package c.b.b.c.a.e;

import android.app.PendingIntent;
import android.content.Intent;

import c.b.b.c.a.g.o;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Stand-in for a review request: completes its task with a ReviewInfo, or fails the other one.
 */
public final class f_2 implements Runnable {
    private final h_2 service;
    private final o<ReviewInfo> result;
    private final o<ReviewInfo> failure;

    public f_2(h_2 service, o<ReviewInfo> result, o<ReviewInfo> failure) {
        this.service = service;
        this.result = result;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            Intent confirmation = new Intent().setPackage(service.b);
            result.b(new ReviewInfo(PendingIntent.getActivity(service.context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE)));
        } catch (RuntimeException e) {
            failure.a(e);
        }
    }
}
