package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The observer that [ObscureDefaultLifecycleObserverWrapper] forwards to: AndroidX's
 * DefaultLifecycleObserver (its six callbacks a, d, f, g, i, j are onCreate, onStart, onResume,
 * onPause, onStop, onDestroy, in declaration order).
 */
typealias LifecycleObserverBase = DefaultLifecycleObserver
