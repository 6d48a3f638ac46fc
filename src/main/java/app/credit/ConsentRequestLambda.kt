/*
 * Asks AdViewModel.loadConsentAd for a consent ad unless shownState already holds true, passing
 * the fixed literal "5001", a ConsentResultHandler around the listener, b_2(0) as onFailure and
 * the lifecycle owner.
 */
package app.credit

import android.content.Context

import app.ads.AdViewModel
import app.consent.ConsentResultHandler
import app.ui.RememberedState

import com.google.android.gms.internal.consent_sdk.b_2

class ConsentRequestLambda(
    private val consentManager: AdViewModel,
    private val context: Context,
    private val listener: RememberedState,
    private val lifecycleOwner: androidx.lifecycle.y_2,
    private val shownState: b0.W_2<Boolean>
) : suspend (J8.z_2) -> Unit {
    override suspend fun invoke(scope: J8.z_2) {
        if (shownState.value) return
        // A new handler is made on each invocation that gets past the check, so none is kept
        // between calls.
        val callback = ConsentResultHandler(listener)
        val onFailure = b_2(0)
        consentManager.loadConsentAd(context, "5001", callback, onFailure, lifecycleOwner, null)
    }
}
