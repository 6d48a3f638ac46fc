/*
 * Immutable value pairing window bounds with display density; equality, hashing and text form all
 * use both fields, so two instances built from equal rects and densities compare equal.
 */
package app.compat2

import android.graphics.Rect
import androidx.window.core.Bounds

public class WindowMetrics(
    public val bounds: Bounds,
    public val density: Float,
) {
    public constructor(rect: Rect, density: Float) : this(Bounds(rect), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    /**
     * Mixes the two field hashes with a 31 multiplier, so equal instances always hash alike.
     */
    override fun hashCode(): Int = bounds.hashCode() * 31 + density.hashCode()

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
