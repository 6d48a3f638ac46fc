package observers

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A lifecycle observer that can also be cancelled.
 */
interface ManagedObserver : DefaultLifecycleObserver {
    /**
     * Cancelling is separate from the lifecycle callbacks the observer also receives.
     */
    fun cancel()
}
