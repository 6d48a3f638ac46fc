package app.guide

import android.content.Context

import androidx.lifecycle.y_2

import app.ads.AdViewModel
import app.dispatch.TaggedDispatcher
import app.ui.RememberedState

import com.google.android.gms.internal.consent_sdk.b_2

internal class ConsentFormLoadAction(
    private val consentManager: AdViewModel,
    private val context: Context,
    private val placementId: String,
    private val formHolder: RememberedState,
    private val owner: y_2,
) {

    suspend fun run() {
        val handler = TaggedDispatcher(formHolder)
        val defaultLeftCallback = b_2(0)
        // The trailing true is passed on each run; the form holder receives results through the
        // tagged dispatcher.
        consentManager.loadConsentAd(context, placementId, handler, defaultLeftCallback, owner, true)
    }
}
