// Stand-in for Compose's inlined hashCode helpers (compiler-generated, no public API): folds one more field into a running hash.
package app.animation

object HashMix {
    @JvmStatic
    fun mixFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
