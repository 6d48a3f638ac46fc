package app.compose;

import app.input.SwipeDirection;

/**
 * Receives the direction of each fling that SwipeGestureListener accepts.
 */
public interface SwipeCallback {
    void invoke(SwipeDirection direction);
}
