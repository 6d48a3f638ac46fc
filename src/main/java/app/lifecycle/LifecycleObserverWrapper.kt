package app.lifecycle

import androidx.lifecycle.g_2
import androidx.lifecycle.y_2

/**
 * Forwards each of the six callbacks unchanged to the wrapped observer, so equality follows the
 * wrapped base.
 */
internal data class ObscureDefaultLifecycleObserverWrapper(
    private val base: LifecycleObserverBase,
) : g_2 {
    override fun a(owner: y_2) {
        base.a(owner)
    }

    override fun d(owner: y_2) {
        base.d(owner)
    }

    override fun f(owner: y_2) {
        base.f(owner)
    }

    override fun g(owner: y_2) {
        base.g(owner)
    }

    override fun i(owner: y_2) {
        base.i(owner)
    }

    override fun j(owner: y_2) {
        base.j(owner)
    }
}
