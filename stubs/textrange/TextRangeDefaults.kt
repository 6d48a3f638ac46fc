// Stand-in for Compose's TextRange.Zero as its packed Long value (start in the high 32 bits, end in
// the low 32 bits); TextRange's packed value is internal to ui-text.
package textrange

object TextRangeDefaults {
    const val zero: Long = 0L

    const val zeroStart: Long = 0L
}
