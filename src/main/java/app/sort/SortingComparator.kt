/*
 * One Comparator that picks its ordering by kind. Kinds 0 to 11 each have their own branch, and
 * any other kind uses the DivStatePath ordering. Each branch casts both arguments to its own type,
 * so if kind and element type don't match, the compare throws ClassCastException.
 */
package app.sort

import J5.F_2
import J5.r0_2
import K.e0_2
import androidx.compose.ui.node.LayoutNode
import b0.N_2
import com.yandex.div.core.state.DivStatePath
import java.io.File
import java.util.Comparator

internal class SortingComparator(
    private val kind: Int,
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            // Shorter arrays sort first. Arrays of equal length compare by the signed difference
            // at the first index where they differ, so [1,2] vs [1,5] gives -3, and identical
            // arrays give 0.
            0 ->
                Comparator<ByteArray> { x, y ->
                    if (x.size == y.size) {
                        x.indices.firstNotNullOfOrNull { k ->
                            (x[k] - y[k]).takeIf { it != 0 }
                        } ?: 0
                    } else {
                        x.size - y.size
                    }
                }.compare(a as ByteArray, b as ByteArray)

            1 ->
                compareByDescending<File> { it.lastModified() }.compare(a as File, b as File)
            // Both arguments are cast through r0_2 to F_2 and compared by field a, ascending.
            2 ->
                ((a as r0_2) as F_2).a.compareTo(((b as r0_2) as F_2).a)
            3 ->
                compareByDescending<e0_2> { it.a }.compare(a as e0_2, b as e0_2)
            4 ->
                compareBy<K.F_2> { it.index }.compare(a as K.F_2, b as K.F_2)
            5 ->
                compareByDescending<File> { it.name }.compare(a as File, b as File)
            6 ->
                // Only the leading part of each file name takes part in the ordering.
                compareBy<File> { it.name.substring(0, M5.a_2.f) }.compare(a as File, b as File)
            7 -> {
                val x = a as LayoutNode
                val y = b as LayoutNode
                val xz = x.H0.p.E0
                val yz = y.H0.p.E0
                // x.H0.p.E0 decides the order, and t() breaks ties only when those values are
                // equal.
                if (xz == yz) x.t().compareTo(y.t()) else xz.compareTo(yz)
            }
            8 ->
                com.microsoft.clarity.d.c_2.a(a as com.microsoft.clarity.d.a_2, b as com.microsoft.clarity.d.a_2)
            9 ->
                com.microsoft.clarity.d.c_2.a(a as Long, b as Long)
            10 -> {
                val x = a as Pair<Int, Int>
                val y = b as Pair<Int, Int>
                // Orders by span (second minus first), smallest first: (2,5) has span 3 and (0,10)
                // has span 10, giving -7.
                x.second - x.first - (y.second - y.first)
            }
            11 ->
                compareBy<N_2> { it.b }.compare(a as N_2, b as N_2)
            else ->
                DivStatePath.Companion.a(a as DivStatePath, b as DivStatePath)
        }
}
