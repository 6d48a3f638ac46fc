package app.gesture;

/**
 * Bit mask of the axes a swipe listener watches: 1 horizontal, 2 vertical.
 */
public final class DirectionFlags {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private DirectionFlags() {
    }

    public static boolean matches(int mask, int flag) {
        return (mask & flag) == flag;
    }
}
