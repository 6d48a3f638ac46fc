/*
 * Runs a fling through spec. If the slider's offset fraction is nonzero but below 0.001 in
 * magnitude, it then moves exactly onto the current page, launching FlingEndCoroutine first when
 * settleState.a() is true. Returns the amount spec consumed.
 */
package app.ui.core

import C.R0
import b0.b0_2
import b0.c0_2
import kotlin.math.abs

class ScrollFlingBehavior(
    @JvmField val spec: D.g_2,
    @JvmField val slider: CreditStore,
) : C.L_2 {
    override suspend fun a(r: R0, f: Float): Float {
        val consumed = spec.d(r, f, B.E_2(this, r))
        val scroll = slider.scrollPosition
        if ((scroll.d as b0_2).g() == 0f || !(abs((scroll.d as b0_2).g()) < 0.001)) {
            (scroll.d as b0_2).g()
        } else {
            // offset fraction is almost zero: snap exactly onto the current page
            val page = (scroll.c as c0_2).g()
            if (slider.settleState.a()) {
                J8.C_2.x(slider.coroutineHolder.value.scope, null, FlingEndCoroutine(slider, null), 3)
            }
            slider.moveToPage(page, 0.0f, false)
        }
        return consumed
    }
}
