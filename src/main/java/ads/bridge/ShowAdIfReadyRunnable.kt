/*
 * Shows a placement's stored ad once three things hold: the ad exists, the state is "loaded", and
 * the lifecycle owner, if any, is resumed. When the owner is alive but not yet resumed, the show
 * is deferred through a ResumeObserver. A missing ad, a state other than "loaded" and a destroyed
 * lifecycle are each reported to a wrapped callback, with code "1005" or "1007".
 */
package ads.bridge

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.ResumeObserver
import java.util.concurrent.atomic.AtomicReference

class ShowAdIfReadyRunnable(
    val context: Context,
    val placementName: String,
    val callback: ParentViewProvider?,
    val showOptions: NativeAdBinder?,
    val lifecycleOwner: LifecycleOwner?,
    val showListener: AdPlacementListener,
    val forceShow: Boolean
) : Runnable {

    var started = false

    override fun run() {
        // Makes run take effect once, although the task can be run directly, from a load callback
        // or from a resume observer.
        if (started) return
        started = true
        // showData carries the listener, forceShow (as autoLoad) and the context into the
        // twice-wrapped callback.
        val showData = ShowData()
        showData.listener = showListener
        showData.autoLoad = forceShow
        showData.context = context
        val baseCallback = AdCallbackWrapper(
            AdCallbackWrapper(showData, 0),
            1
        )
        val ad = PlacementRegistry.placementMap[placementName]
        if (ad == null) {
            baseCallback.onAdLoadFailed(placementName,
                AdError2("1005", "Ad for placement '" + placementName + "' not loaded", null))
            return
        }
        val ref = PlacementRegistry.stateMap[placementName] as AtomicReference<*>?
        val state = ref?.get() as? String ?: "idle"
        if (state != "loaded") {
            baseCallback.onAdLoadFailed(placementName,
                AdError2("1005", "Ad for placement '" + placementName + "' not ready", null))
            return
        }
        val showTask = ShowAdRunnable(placementName, ad, context, callback, showOptions, baseCallback, lifecycleOwner)
        // With no lifecycle owner, the ad is shown immediately.
        if (lifecycleOwner == null) {
            showTask.run()
            return
        }
        val lifecycle = lifecycleOwner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            baseCallback.onAdLoadFailed(placementName,
                AdError2("1007", "Lifecycle is destroyed", null))
        } else if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            showTask.run()
        } else {
            lifecycle.addObserver(ResumeObserver(lifecycle, 23, showTask))
        }
    }
}
