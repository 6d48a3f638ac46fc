package app.input;

/**
 * The way a fling went on its axis: 1 forward (positive velocity), 2 back.
 */
public final class SwipeDirection {
    /**
     * Stored unchecked, so only the values 1 and 2 carry meaning.
     */
    public final int value;

    public SwipeDirection(int value) {
        this.value = value;
    }
}
