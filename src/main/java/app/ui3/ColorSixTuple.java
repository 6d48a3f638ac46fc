/*
 * Immutable value of six long colors compared field by field, with a hash that folds all six in
 * order so equal tuples always hash equally.
 */
package app.ui3;

public final class ColorSixTuple {
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ColorSixTuple)) {
            ColorSixTuple colorSixTuple = (ColorSixTuple) obj;
            // All six fields must match exactly; any other type or null yields false.
            return this.color1 == colorSixTuple.color1 && this.color2 == colorSixTuple.color2 && this.color3 == colorSixTuple.color3 && this.color4 == colorSixTuple.color4 && this.color5 == colorSixTuple.color5 && this.color6 == colorSixTuple.color6;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 in int arithmetic, wrapping on overflow: colors 1, 0, 0, 0,
        // 0, 0 give 31^5 = 28629151.
        return Long.hashCode(this.color6) + (Long.hashCode(this.color5) + (Long.hashCode(this.color4) + (Long.hashCode(this.color3) + (Long.hashCode(this.color2) + Long.hashCode(this.color1) * 31) * 31) * 31) * 31) * 31;
    }

    public ColorSixTuple(long color1, long color2, long color3, long color4, long color5, long color6) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
    }
}
