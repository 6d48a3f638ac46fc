package app.input;

/**
 * Direction of a fling along the watched axis: 1 towards positive velocity (right or down), 2
 * towards negative (left or up).
 */
public final class SwipeDirection {
    public final int value;

    public SwipeDirection(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SwipeDirection && ((SwipeDirection) other).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "SwipeDirection(value=" + value + ")";
    }
}
