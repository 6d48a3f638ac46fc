/*
 * Takes an initial change from m1_2.a and resets gestureDelta to zero. It then reads events until
 * U3.d_2.g holds for every change, and stores in gestureDelta the v0.a_2.d of that event's first c
 * and the initial c.
 */
package app.ui.core

import C.m1_2

fun StateLoaderCoroutine(owner: CreditStore): suspend J0.C_2.() -> Unit = {
    val down = m1_2.a(this, false, J0.i_2.Initial)
    owner.gestureDelta.setValue(v0.a_2(0L))
    var up: J0.m? = null

    // wait for an event in which every pointer has been lifted
    while (up == null) {
        val event = c(J0.i_2.Initial)
        val changes = event.a
        val size = changes.size
        var i = 0
        while (true) {
            if (i >= size) {
                up = event.a[0]
                break
            }
            if (!U3.d_2.g(changes[i])) {
                break
            }
            i++
        }
    }

    owner.gestureDelta.setValue(v0.a_2(v0.a_2.d(up.c, down.c)))
}
