/*
 * Runs one of three composable bodies chosen by kind, casting its untyped arguments and fields per
 * branch. Kind 0 calls CreditCards.creditCard with a CreditResultLambda. Kind 1 passes a list
 * string and a NextStepAction to k2_2.b. Any other kind picks a route and hands it to r9.g_2.b.
 * Each branch uses the object from composer.L() and builds a new one only when a check or b0.m.a
 * calls for it.
 */
package app.credit

import android.content.Context

import app.ads.AdViewModel
import app.dispatch.TaggedDispatcher
import app.guide.NextStepAction
import app.model.CreditItem
import app.ui.CreditCards

import com.google.android.gms.internal.measurement.k2_2

internal class ScreenContentLambda(
    private val items: Any?,
    private val state: Any?,
    private val scope: Any?,
    private val extra: Any?,
    private val secondary: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
    when (kind) {
        0 -> {
    val itemScope = p1 as I.c_2
    val index = (p2 as Number).toInt()
    val composer = p3 as b0.r_2
    var dirty = (p4 as Number).toInt()
    // Only bits the caller left unset are filled: bits 1-2 get 4 or 2 from composer.f, and bits
    // 4-5 get 32 or 16 from composer.d.
    if (dirty and 6 == 0) {
        dirty = dirty or (if (composer.f(itemScope)) 4 else 2)
    }
    if (dirty and 48 == 0) {
        dirty = dirty or (if (composer.d(index)) 32 else 16)
    }
    // Skips the item when none of its inputs changed
    if (composer.O(dirty and 1, dirty and 147 != 146)) {
        val credit = (items as List<*>)[index] as CreditItem
        composer.W(1646491024)
        composer.W(1577137151)
        // If any of the four checks is true, or L() returns b0.m.a, the CreditResultLambda is
        // rebuilt.
        var changed = composer.h(scope as J8.z_2) or composer.h(state as CreditViewModel)
        val context = extra as Context
        changed = changed or composer.h(context)
        val source = secondary as String
        changed = changed or composer.f(source)
        var remembered = composer.L()
        if (changed || remembered == b0.m.a) {
            remembered = CreditResultLambda(
                scope,
                state,
                context,
                source
            )
            composer.h0(remembered)
        }
        composer.p(false)
        CreditCards.creditCard(credit, state, false, remembered as Function1<String, Unit>, composer, 0, 4)
        composer.p(false)
    } else {
        composer.R()
    }
}
        1 -> {
    p1 as L.y_2
    val index = (p2 as Number).toInt()
    val composer = p3 as b0.r_2
    val dirty = (p4 as Number).toInt()
    val item = (items as List<*>)[index] as String
    // Only the item at index 2 is flagged.
    val isGuided = index == 2
    composer.W(774861869)
    var required = false
    // (dirty and 112) xor 48 exceeds 32 only when bits 16 and 32 are both clear or bit 64 is set:
    // 0 gives 48 and calls composer.d, while 16 gives 32 and skips it.
    if ((dirty and 112 xor 48) > 32) {
        required = composer.d(index)
    }
    // Bits 4-5 equal to 32 alone also count as a change.
    required = required || (dirty and 48) == 32
    required = required or composer.h(scope as J8.z_2)
    required = required or composer.f(extra as L.c_2)
    required = required or composer.f(secondary as Function0<*>)

    var remembered = composer.L()
    if (required || remembered == b0.m.a) {
        remembered = NextStepAction(
            index,
            scope,
            secondary as Function0<Unit>,
            extra
        )
        composer.h0(remembered)
    }
    composer.p(false)
    // The last argument is (dirty shr 3) and 14, so dirty 48 passes 6.
    k2_2.b(
        index,
        item,
        state as AdViewModel,
        isGuided,
        remembered as Function0<Unit>,
        composer,
        dirty shr 3 and 14
    )
}
        else -> {
    val itemScope = p1 as y.l_2
    val currentRoute = p2 as m2.d_2?
    val composer = p3 as b0.r_2
    (p4 as Number).toInt()
    val navController = items as z.d0_2
    val topRoute = navController.e0.value

    val isTopRoute = topRoute == state as m2.d_2?
    val guideAudioShown = (extra as b0.W_2<*>).value as Boolean
    // Unless the flag is set or the route is the target, the last matching entry of the list is shown
    val currentRoute2: m2.d_2? =
        if (!guideAudioShown && !isTopRoute) {
            // The backward search can only yield an entry equal to currentRoute, so the result is
            // currentRoute when the list holds it and null otherwise.
            val previousEntries = (secondary as b0.a1_2<*>).value as List<*>
            val listIterator = previousEntries.listIterator(previousEntries.size)
            var found: m2.d_2? = null
            while (listIterator.hasPrevious()) {
                val previous = listIterator.previous()
                val entry = previous as m2.d_2?
                if (currentRoute == entry) {
                    found = entry
                    break
                }
            }
            found
        } else {
            currentRoute
        }
    // A null route passes nothing to r9.g_2.b; both paths use their own key with composer.W and
    // end with composer.p(false).
    if (currentRoute2 == null) {
        composer.W(105930796)
    } else {
        composer.W(-1520603531)
        val content = j0.i_2.c(
            -1263531443,
            TaggedDispatcher(
                currentRoute2,
                6,
                itemScope
            ),
            composer
        )
        r9.g_2.b(currentRoute2, scope as m0.f_2, content, composer, 384)
    }
    composer.p(false)
}
    }
    }
}
