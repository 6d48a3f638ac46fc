/*
 * Owns a GestureDetector whose listener reads this state's lock, direction flags and callback.
 */
package app.compose;

import android.content.Context;
import android.view.GestureDetector;

public final class SwipeState {
    public final SwipeCallback callback;
    public final GestureDetector detector;
    public boolean isLocked;
    public int lastDirection;

    public SwipeState(Context context, SwipeCallback swipeCallback) {
        // Assigned before the listener receives this partly built object.
        this.callback = swipeCallback;
        this.lastDirection = 0;
        this.detector = new GestureDetector(context, new SwipeGestureListener(this));
    }
}
