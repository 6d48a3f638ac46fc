/*
 * Gesture listener that turns flings into SwipeDirection callbacks on its SwipeState and consumes
 * every event it receives. Only onFling does work, choosing the horizontal or vertical axis from
 * the state's lastDirection flags.
 */
package app.compose;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.gesture.DirectionFlags;
import app.input.SwipeDirection;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SwipeState state;

    public SwipeGestureListener(SwipeState state) {
        this.state = state;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        SwipeState swipeState = this.state;
        // While the state is locked, flings are consumed without a callback.
        if (swipeState.isLocked) {
            return true;
        }
        SwipeCallback swipeCallback = swipeState.callback;
        // Flag 1 is tested first, so when both flags match only the horizontal axis counts. The
        // chosen axis must strictly dominate in magnitude, and a positive velocity gives direction
        // 1. Example: velocityX -800 and velocityY 200 give direction 2; equal magnitudes report
        // nothing.
        if (DirectionFlags.matches(swipeState.lastDirection, 1)) {
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                swipeCallback.invoke(new SwipeDirection(velocityX > 0.0f ? 1 : 2));
            }
        } else if (DirectionFlags.matches(swipeState.lastDirection, 2) && Math.abs(velocityY) > Math.abs(velocityX)) {
            swipeCallback.invoke(new SwipeDirection(velocityY > 0.0f ? 1 : 2));
        }
        return true;
    }
}
