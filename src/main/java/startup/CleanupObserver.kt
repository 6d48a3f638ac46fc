package startup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes itself from the host's lifecycle when the host is destroyed.
 */
class CleanupObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // Drops the lifecycle's reference to this observer once the host is gone.
        owner.lifecycle.removeObserver(this)
    }
}
