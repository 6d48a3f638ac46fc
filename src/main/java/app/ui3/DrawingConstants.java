/*
 * Shared drawing sizes from a0 values, two offsets of 1, and a helper that draws a marker against
 * the end edge of a y0.e_2 scope.
 */
package app.ui3;

public abstract class DrawingConstants {
    public static final float defaultSize = a0.i_2.c;
    public static final int startOffset = 1;
    public static final int endOffset = 1;
    public static final float thicknessLow = a0.p_2.b;
    public static final float thicknessHigh = a0.p_2.c;
    public static final float thickness = a0.i_2.b;

    // Draws a round or square marker at the end edge of the drawing area, centered vertically.
    public static final void drawEndIndicator(y0.e_2 scope, int strokeCap, long color, float size, float padding) {
        // When w0.w_2.o matches strokeCap against 1 a circle is drawn; otherwise a square whose
        // side is size.
        if (w0.w_2.o(strokeCap, 1)) {
            float radius = size / 2.0F;
            // scope.b() packs the x extent as float bits in the high 32 bits and the y extent in
            // the low 32: extents 100 by 40 with size 8 and padding 4 give radius 4 and center
            // (92, 20).
            float centerX = Float.intBitsToFloat((int) (scope.b() >> 32)) - radius - padding;
            float centerY = Float.intBitsToFloat((int) (scope.b() & 0xffffffffL)) / 2.0F;
            y0.e_2.y(scope, color, radius, (long) Float.floatToRawIntBits(centerX) << 32 | 0xffffffffL & Float.floatToRawIntBits(centerY),
                    null, 120);
        } else {
            // Same 100 by 40 area, size 8 and padding 4 give top-left (88, 16) for an 8 by 8
            // square; positions are repacked as two float bit patterns in one long.
            float left = Float.intBitsToFloat((int) (scope.b() >> 32)) - size - padding;
            float top = (Float.intBitsToFloat((int) (scope.b() & 0xffffffffL)) - size) / 2.0F;
            y0.e_2.g0(scope, color, (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(size) << 32 | 0xffffffffL & Float.floatToRawIntBits(size), 120);
        }
    }
}
