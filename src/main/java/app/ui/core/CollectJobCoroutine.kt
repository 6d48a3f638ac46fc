package app.ui.core

import C.n1_2

/**
 * This passes a fresh StateLoaderCoroutine bound to owner to n1_2.d together with input.
 */
fun CollectJobCoroutine(input: J0.r_2, owner: CreditStore): suspend J8.z_2.() -> Unit = {
    n1_2.d(input, StateLoaderCoroutine(owner))
}
