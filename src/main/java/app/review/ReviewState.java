/*
 * Shared review state: a settable ReviewManager and an atomic flag recording whether a review was
 * requested.
 */
package app.review;

import com.google.android.play.core.review.ReviewManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ReviewState {
    public static ReviewManager reviewManager;
    public static final AtomicBoolean reviewRequested = new AtomicBoolean();
}
