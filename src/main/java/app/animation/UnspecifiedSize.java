/*
 * Holds one sentinel long with Integer.MIN_VALUE in both 32-bit halves, 0x8000000080000000.
 */
package app.animation;

public abstract class UnspecifiedSize {
    public static final long unspecified;

    static {
        int i = Integer.MIN_VALUE;
        unspecified = (((long)i) << 32) | (((long)i) & 0xffffffffL);
    }
}
