/*
 * Dispatches a three-argument call by kind, and casts target and detail differently for each kind,
 * so the supplied objects must match the kind. Kind 0 picks one of two snap bounds from a velocity
 * and the current page offset. Kind 1 clears a field on an S8.c_2 target and then calls its f with
 * null. Any other kind resolves a typeface from a span style and attaches it over start..end of
 * the target Spannable.
 */
package app.ui.core

import C.p0_2
import android.graphics.Typeface
import android.text.Spannable
import kotlin.math.abs
import kotlin.math.min

class FunctionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val detail: Any?,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (kind) {
            0 -> {
                val velocity = first as Float
                val lowerBound = second as Float
                val upperBound = third as Float
                val state: PagedScrollState = target as CreditStore
                var forward = x3.a_2.o(state, velocity)
                // horizontal layouts flip the direction unless laid out left to right
                if (state.layoutInfo().e != p0_2.Vertical) {
                    if ((detail as k1.l_2) != k1.l_2.Ltr) {
                        forward = !forward
                    }
                }
                val pageSize = state.layoutInfo().b
                // A zero page size gives offset 0 instead of dividing by zero. For example, 250
                // over a page size of 100 gives 2.5.
                val offset = if (pageSize == 0) 0.0f else x3.a_2.l(state) / pageSize
                // toInt truncates toward zero, so the sign is kept: 2.5 gives 0.5, and -1.3 gives
                // -0.3.
                val fraction = offset - offset.toInt()

                // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
                var direction = 0
                if (!(abs(velocity) < state.density.X(D.k_2.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }

                when (direction) {
                    0 -> {
                        // Past the middle of a page, the bound follows the direction, so fraction
                        // 0.7 moving forward picks upper. Otherwise, an offset at least as large
                        // as the smaller of the minimum snap distance and half a page, taken as a
                        // fraction of the page extent, picks against the direction. Failing both,
                        // the bound with the smaller magnitude wins, and ties go to upper.
                        val pickUpper = if (abs(fraction) > 0.5f) {
                            forward
                        } else if (abs(offset) >= abs(min(state.density.X(SnapConstants.minSnapDistance), state.pageExtent() / 2.0f) / state.pageExtent())) {
                            !forward
                        } else {
                            !(abs(lowerBound) < abs(upperBound))
                        }
                        if (pickUpper) upperBound else lowerBound
                    }
                    1 -> upperBound
                    2 -> lowerBound
                    else -> 0.0f
                }
            }

            1 -> {
                val ownerUpdater = S8.c_2.g
                val mutex = target as S8.c_2
                ownerUpdater.set(mutex, null)
                mutex.f(null)
                Unit
            }

            else -> {
                val spanStyle = first as Z0.B_2
                val start = second as Int
                val end = third as Int
                val family = spanStyle.f
                val weight = spanStyle.c ?: c1.k_2.e0
                val style = spanStyle.d?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 65535
                val resolver = (detail as I.g_2).Y as g1.c_2
                val resolved = (resolver.f0 as c1.e_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not a c1.u_2 is wrapped together with the previous k0 in a
                // c5.e_2, which replaces k0 and supplies the typeface.
                if (resolved !is c1.u_2) {
                    val previous = resolver.k0
                    val holder = c5.e_2(resolved, previous)
                    resolver.k0 = holder
                    typeface = holder.e0 as Typeface
                } else {
                    typeface = resolved.X as Typeface
                }
                val typefaceSpan = b1.b_2(1, typeface)
                (target as Spannable).setSpan(typefaceSpan, start, end, 33)
                Unit
            }
        }
    }
}
