// Stands in for Compose UI's FastFloatParser (internal): reads one float from s[start, end) and returns the
// index after it in the upper 32 bits and the float's raw bits in the lower 32 (NaN when no number is there).
package pathnode

object FloatScanner {
    @JvmStatic
    fun scan(start: Int, end: Int, s: String): Long {
        var i = start
        if (i < end && (s[i] == '-' || s[i] == '+')) i++
        var digits = 0
        while (i < end && s[i].isDigit()) { i++; digits++ }
        if (i < end && s[i] == '.') {
            i++
            while (i < end && s[i].isDigit()) { i++; digits++ }
        }
        if (digits == 0) return pack(start, Float.NaN)
        if (i < end && (s[i] == 'e' || s[i] == 'E')) {
            var j = i + 1
            if (j < end && (s[j] == '-' || s[j] == '+')) j++
            val expStart = j
            while (j < end && s[j].isDigit()) j++
            if (j > expStart) i = j
        }
        val value = s.substring(start, i).toFloatOrNull() ?: Float.NaN
        return pack(i, value)
    }

    private fun pack(index: Int, value: Float): Long =
        (index.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
}
