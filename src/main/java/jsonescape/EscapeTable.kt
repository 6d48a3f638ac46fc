package jsonescape

/**
 * JSON string escapes for the ASCII characters that need one (control characters, quote and
 * backslash); other entries are null.
 */
object EscapeTable {
    @JvmField
    val REPLACEMENTS: Array<String?> = arrayOfNulls<String>(128).also {
        for (i in 0..0x1f) {
            it[i] = String.format("\\u%04x", i)
        }
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        // Form feed is indexed numerically because Kotlin has no '\f' escape.
        it[0x0c] = "\\f"
    }
}
