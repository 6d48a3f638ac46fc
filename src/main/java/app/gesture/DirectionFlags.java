package app.gesture;

/**
 * Direction masks of a swipe: 1 horizontal, 2 vertical.
 */
public final class DirectionFlags {
    private DirectionFlags() {
    }

    public static boolean matches(int mask, int flag) {
        return (mask & flag) == flag;
    }
}
