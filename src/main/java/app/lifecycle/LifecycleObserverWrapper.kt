/*
 * Adapts a LifecycleObserverBase to DefaultLifecycleObserver by forwarding each of the six
 * lifecycle callbacks, along with its owner, to the same-named method on the wrapped base.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * As a data class, two wrappers compare equal whenever their bases are equal.
 */
internal data class ObscureDefaultLifecycleObserverWrapper(
    private val base: LifecycleObserverBase,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        base.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        base.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        base.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        base.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        base.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        base.onDestroy(owner)
    }
}
