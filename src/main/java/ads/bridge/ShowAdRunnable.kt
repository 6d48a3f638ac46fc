/*
 * Marks the placement "showing" and asks the ad to show itself, passing an AssetListReader as that
 * placement's event relay. Any exception, including a null ad, marks the placement "failed" and is
 * reported as "1004".
 */
package ads.bridge

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** Shows a loaded ad and reports a failure to the listener. */
class ShowAdRunnable(
    val placementName: String,
    val ad: AdInstance?,
    val context: Context,
    val callback: ParentViewProvider?,
    val showOptions: NativeAdBinder?,
    val listener: AdCallbackWrapper,
    val owner: LifecycleOwner?
) : Runnable {

    override fun run() {
        try {
            PlacementRegistry.setState(placementName, "showing")
            // The AssetListReader then moves the state to "shown", "idle" or "failed" as the ad
            // reports events. A null ad throws NullPointerException here, which the catch below
            // handles.
            ad!!.show(context, callback, showOptions, AssetListReader(placementName, listener, owner, context))
        } catch (e: Exception) {
            val fe = AdError2("1004", "Show failed: " + e.message, e)
            PlacementRegistry.setState(placementName, "failed")
            listener.onAdLoadFailed(placementName, fe)
        }
    }
}
