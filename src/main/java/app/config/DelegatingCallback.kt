/*
 * Adapts one untyped bridge object to several Google callback interfaces: consent failures, reward
 * grants, task completion, coroutine-to-future bridging and session event encoding. Each entry
 * point casts the bridge to the type it needs, so a call through an interface that does not fit
 * the bridge fails with a ClassCastException. removeSelf changes the shared PendingQueue list only
 * while holding its lock.
 */
package app.config

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.function.SuspendLambda2
import app.queue.PendingQueue
import app.session.SessionEvent
import app.session.SessionJson
import ads.bridge.AdListenerAdapter
import ads.bridge.AdMobMediationAdapter
import ads.bridge.AdMobPlatform
import ads.bridge.AdShowGate
import ads.bridge.ConsentStatus
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class DelegatingCallback(@JvmField val bridge: Any?) : OnCompleteListener<Any?>, OnUserEarnedRewardListener,
    CallbackToFutureAdapter.Resolver<Any?>, Transformer<Any?, ByteArray>,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    fun applyConsentInfo(error: FormError?) {
        val bridge = this.bridge as AdListenerAdapter
        // Stores the form error text, or null when there is none, and then sets the state from
        // whether ads may be requested now.
        AdMobPlatform.consentErrorMessage = error?.message
        AdMobPlatform.consentState.value =
            if (bridge.ad.canRequestAds()) ConsentStatus.READY else ConsentStatus.DENIED
    }

    override fun apply(input: Any?): ByteArray {
        val event = input as SessionEvent
        // The event is serialised to JSON, and its UTF-8 bytes are returned for the transport.
        val json = SessionJson.encoder.encode(event)
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        (this.bridge as DelegatingCallback).applyConsentInfo(error)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        val ad = this.bridge as AdMobMediationAdapter
        val managed = ad.gateProxy
        // The show is reported only when the ad has a gate proxy; otherwise the reward is not
        // passed on from here.
        if (managed != null) {
            (managed.showGate as AdShowGate).onAdShown(managed.adUnitId, ad)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        (this.bridge as RemoteConfigRepository).callback.onActivated()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val task = (this.bridge as Deferred<*>)
        // Forwards the deferred's outcome to the future's completer
        task.invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means normal completion, so getCompleted has a result to return at
                // this point.
                null -> completer.set(task.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The returned string acts as the future's debug label.
        return "Deferred.asListenableFuture"
    }

    fun removeSelf() {
        val target = this.bridge as SuspendLambda2
        synchronized(PendingQueue.lock) {
            val pending = PendingQueue.pending
            // Drops only the first entry equal to the target
            var skipFirst = true
            // Keeps the order and every other entry, including later duplicates of the target, and
            // then publishes the new list while still holding the lock.
            val filtered = pending.filter { entry ->
                if (skipFirst && entry == target) {
                    skipFirst = false
                    false
                } else {
                    true
                }
            }
            PendingQueue.pending = filtered
            return
        }
    }
}
