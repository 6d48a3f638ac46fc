// Stands in for androidx.window's internal androidx.window.core.Bounds (androidx.window is not in the
// build): the window rectangle of WindowMetrics, compared by its four edges.
package androidx.window.core

import android.graphics.Rect

/**
 * Unlike androidx.window, which rejects left > right or top > bottom, this stub accepts any edges.
 */
class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    override fun equals(other: Any?): Boolean =
        other is Bounds && left == other.left && top == other.top && right == other.right && bottom == other.bottom

    override fun hashCode(): Int = ((left * 31 + top) * 31 + right) * 31 + bottom

    override fun toString(): String = "Bounds { [$left,$top,$right,$bottom] }"
}
