/*
 * Moves owner forward one page unless it is already on the last page.
 */
package app.ui.core

import b0.c0_2

fun ScrollNextCoroutine(owner: CreditStore): suspend J8.z_2.() -> Unit = {
    val position = owner.scrollPosition
    if ((position.c as c0_2).g() + 1 < owner.pageCount()) {
        PagedScrollState.goToPage(owner, (position.c as c0_2).g() + 1)
    }
}
