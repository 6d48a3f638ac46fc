// Stand-in for an R8-merged Compose graphics class (a style object plus the equals helpers of two packed-Int value classes; internal, not served): a style value and flag comparison.
package app.graphics

open class Brush {
    companion object {
        @JvmStatic
        fun sameStartFlags(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun sameEndFlags(first: Int, second: Int): Boolean = first == second
    }
}
