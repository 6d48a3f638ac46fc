/*
 * Checks that a pointer's raw screen coordinates are finite numbers.
 */
package app.compose;

import android.view.MotionEvent;

public final class MotionEventUtils {
    public static final MotionEventUtils INSTANCE = new MotionEventUtils();

    public final boolean isFinitePointer(MotionEvent motionEvent, int i) {
        // Clearing the sign bit and requiring the remaining bits to be below 2139095040, the bit
        // pattern of positive infinity, rejects infinite and NaN values on both axes.
        return (Float.floatToRawIntBits(motionEvent.getRawX(i)) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(i)) & Integer.MAX_VALUE) < 2139095040;
    }
}
