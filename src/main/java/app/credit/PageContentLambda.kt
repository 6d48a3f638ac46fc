/*
 * Runs one of two composable bodies chosen by kind, casting its four untyped arguments on entry.
 * Kind 0 calls CreditCards.creditCard for the item at a list index, passing NoOpStringCallback.
 * Any other kind calls ProfileScreens.profileScreen with a NavigateAction. Each branch uses the
 * object from composer.L() unless a new one must be built.
 */
package app.credit

import app.connect.ProfileViewModel
import app.guide2.NavigateAction
import app.model.CreditItem
import app.navigation.AppNavigator
import app.profile.ProfileScreens
import app.ui.CreditCards

class PageContentLambda(
    private val content: Any?,
    private val kind: Int,
    private val owner: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
    when (kind) {
        0 -> {
    val itemScope: I.c_2 = p1 as I.c_2
    val index: Int = (p2 as Number).toInt()
    val composer = p3 as b0.r_2
    var dirty = (p4 as Number).toInt()
    // Bits are filled only when the caller left them unset: bits 1-2 get 4 or 2 from composer.f on
    // the item scope, and bits 4-5 get 32 or 16 from composer.d on the index.
    if (dirty and 6 == 0) dirty = dirty or (if (composer.f(itemScope))
        4
    else
        2)
    if (dirty and 48 == 0) dirty = dirty or (if (composer.d(index)) 32 else 16)
    // Skips the item when none of its inputs changed
    if (composer.O(dirty and 1, dirty and 147 != 146)) {
        val credit = (content as List<*>).get(index) as CreditItem
        composer.W(1648963491)
        composer.W(1577217780)
        var remembered: Any? = composer.L()
        val any = b0.m.a
        if (remembered == any) {
            remembered = NoOpStringCallback
            composer.h0(remembered)
        }
        composer.p(false)
        CreditCards.creditCard(
            credit,
            owner as CreditViewModel,
            false,
            remembered as Function1<String, Unit>,
            composer,
            3456,
            0
        )
        composer.p(false)
    } else {
        composer.R()
    }
}
        else -> {
    p1 as y.l_2
    p2 as m2.d_2
    val composer = p3 as b0.r_2
    (p4 as Number).toInt()
    composer.W(-500414685)
    val navController = owner as AppNavigator
    val changed = composer.h(navController)
    var remembered = composer.L()
    val any = b0.m.a
    // A new NavigateAction is built when composer.h reports the navigator or when L() returns
    // b0.m.a; otherwise the stored object is passed on.
    if (changed || remembered == any) {
        remembered = NavigateAction(navController, 5)
        composer.h0(remembered)
    }
    composer.p(false)
    ProfileScreens.profileScreen(
        null,
        null,
        content as ProfileViewModel,
        null,
        remembered as Function0<Unit>,
        composer,
        0
    )
}
    }
}
}
