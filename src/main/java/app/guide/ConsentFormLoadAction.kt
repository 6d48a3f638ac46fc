/*
 * Starts a consent ad load for one placement, passing the loader the lifecycle owner, an empty
 * NativeAdBinder and a parent provider backed by the remembered form holder.
 */
package app.guide

import android.content.Context

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import app.ads.AdViewModel
import ads.bridge.NativeAdBinder
import ads.bridge.ParentViewProvider
import app.ui.RememberedState

internal class ConsentFormLoadAction(
    private val consentManager: AdViewModel,
    private val context: Context,
    private val placementId: String,
    private val formHolder: RememberedState,
    private val owner: LifecycleOwner,
) {

    suspend fun run() {
        // Reads the container each time getParent is called, and the cast yields null while the
        // holder's value is null.
        val handler = object : ParentViewProvider { override fun getParent() = formHolder.container.value as ViewGroup? }
        val defaultLeftCallback = object : NativeAdBinder {}
        consentManager.loadConsentAd(context, placementId, handler, defaultLeftCallback, owner, true)
    }
}
