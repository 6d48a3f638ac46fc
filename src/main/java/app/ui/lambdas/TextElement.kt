/*
 * Holds the parameters of a text element and gives it value equality and a matching hash. hashCode
 * chains the fields in a fixed order, multiplying the running value by 31 at each step; float and
 * int fields go through HashMix, and maxLines is added last with no further multiply. equals
 * matches only objects of exactly this class. Flag fields are compared through Brush helpers and
 * all other fields with ==.
 */
package app.ui.lambdas

import app.animation.HashMix
import app.graphics.Brush

class TextElement(
    val text: String,
    spans: List<*>,
    val maxLines: Int,
    val startStyle: Brush?,
    val startAlpha: Float,
    val endStyle: Brush?,
    val endAlpha: Float,
    val letterSpacing: Float,
    val startStyleFlags: Int,
    val endStyleFlags: Int,
    val lineHeight: Float,
    val fontSize: Float,
    val baselineShift: Float,
    val scaleX: Float,
) : ElementBase() {
    /**
     * The spans are stored as Any, so equality and hashing rely on the list's own equals and
     * hashCode.
     */
    val spans: Any = spans

    override fun hashCode(): Int {
        val textHash = text.hashCode() * 31
        val spansHash = (spans.hashCode() + textHash) * 31
        // A null style adds 0 before the multiply.
        val startStyleHash = (spansHash + (startStyle?.hashCode() ?: 0)) * 31
        val startAlphaHash = HashMix.mixFloat(startAlpha, startStyleHash, 31)
        val endStyleHash = (startAlphaHash + (endStyle?.hashCode() ?: 0)) * 31
        val endAlphaHash = HashMix.mixFloat(endAlpha, endStyleHash, 31)
        val letterSpacingHash = HashMix.mixFloat(letterSpacing, endAlphaHash, 31)
        val startFlagsHash = HashMix.mixInt(startStyleFlags, letterSpacingHash, 31)
        val endFlagsHash = HashMix.mixInt(endStyleFlags, startFlagsHash, 31)
        val lineHeightHash = HashMix.mixFloat(lineHeight, endFlagsHash, 31)
        val fontSizeHash = HashMix.mixFloat(fontSize, lineHeightHash, 31)
        val baselineShiftHash = HashMix.mixFloat(baselineShift, fontSizeHash, 31)
        val scaleXHash = HashMix.mixFloat(scaleX, baselineShiftHash, 31)
        return maxLines.hashCode() + scaleXHash
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other != null && TextElement::class.java == other.javaClass) {
            other as TextElement
            // The flag fields are matched with Brush.sameStartFlags and Brush.sameEndFlags rather
            // than plain ==, while spans are compared last.
            if (text == other.text && startStyle == other.startStyle && startAlpha == other.startAlpha && endStyle == other.endStyle && endAlpha == other.endAlpha && letterSpacing == other.letterSpacing && Brush.sameStartFlags(startStyleFlags, other.startStyleFlags) && Brush.sameEndFlags(endStyleFlags, other.endStyleFlags) && lineHeight == other.lineHeight && fontSize == other.fontSize && baselineShift == other.baselineShift && scaleX == other.scaleX && maxLines == other.maxLines && spans == other.spans
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
}
