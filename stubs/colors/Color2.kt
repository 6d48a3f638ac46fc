// Stands in for an R8 outline that renders a long for a log line (java.lang.Long.toString).
package colors

object Color2 {
    @JvmStatic
    fun describe(value: Long): String = value.toString()
}
