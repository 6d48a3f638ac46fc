/*
 * Loads the consent ad through the ad view model only while hasConsent is false. Once consent is
 * held, running this coroutine does nothing.
 */
package app.credit

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.bridge.NativeAdBinder
import app.ads.AdViewModel
import app.dispatch.TaggedDispatcher
import host.HostState
import kotlinx.coroutines.CoroutineScope

internal class ConsentLoadCoroutine(private val consentForm: AdViewModel, private val context: Context, private val consentInfo: HostState, private val hasConsent: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read when the coroutine runs, not when it is launched.
        if((hasConsent.value)) {
            return
        }
        // The binder object overrides nothing, and the last two arguments are always null.
        consentForm.loadConsentAd(context, "5001", TaggedDispatcher(consentInfo), object : NativeAdBinder {}, null, null)
    }
}
