/*
 * Immutable value of four long colors whose equality and hash cover all four; ComposableCallFirst
 * carries one to ContentRenderer.render.
 */
package app.ui3;

public final class ColorQuad {
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof ColorQuad)) {
            ColorQuad colorQuad = (ColorQuad) obj;
            return this.color1 == colorQuad.color1 && this.color2 == colorQuad.color2 && this.color3 == colorQuad.color3 && this.color4 == colorQuad.color4;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds color1 to color4 with multiplier 31 in int arithmetic: colors 1, 0, 0, 0 give
        // 1*31*31*31 = 29791.
        return Long.hashCode(this.color4) + (Long.hashCode(this.color3) + (Long.hashCode(this.color2) + Long.hashCode(this.color1) * 31) * 31) * 31;
    }

    public ColorQuad(long color1, long color2, long color3, long color4) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
    }
}
