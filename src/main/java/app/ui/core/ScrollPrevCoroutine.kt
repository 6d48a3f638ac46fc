/*
 * Moves owner back one page unless it is already on page 0.
 */
package app.ui.core

import b0.c0_2

fun ScrollPrevCoroutine(owner: CreditStore): suspend J8.z_2.() -> Unit = {
    val position = owner.scrollPosition
    if ((position.c as c0_2).g() - 1 >= 0) {
        PagedScrollState.goToPage(owner, (position.c as c0_2).g() - 1)
    }
}
