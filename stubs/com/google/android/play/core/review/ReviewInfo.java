package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for Play's review info: the intent that confirms the review.
 */
public final class ReviewInfo {
    private final PendingIntent confirmation;

    public ReviewInfo(PendingIntent confirmation) {
        this.confirmation = confirmation;
    }

    public PendingIntent a() {
        return confirmation;
    }
}
