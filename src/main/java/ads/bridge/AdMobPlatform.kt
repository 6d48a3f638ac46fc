/*
 * Connects the Google Mobile Ads SDK and its UMP consent flow to the AdPlatform contract. setupSdk
 * starts the SDK once and makes a first consent attempt. initialize returns at once if ads may
 * already be requested; otherwise it finds an Activity, calls requestConsent and suspends on
 * consentState until READY, DENIED or NOT_REQUIRED is published, or until 60 seconds pass.
 * requestConsent marks the flow LOADING and reads extras for an optional test device id. The
 * create methods wrap metadata in AdMobMediationAdapter with a format index.
 */
package ads.bridge

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import app.config.DelegatingCallback
import app.consent2.ConsentFormHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

object AdMobPlatform : AdPlatform() {
    /**
     * Starts at IDLE, and initialize treats IDLE as meaning no consent request has begun yet.
     */
    val consentState = MutableStateFlow(ConsentStatus.IDLE)

    @Volatile
    var consentErrorMessage: String? = null

    @Volatile
    var extras: Map<*, *> = emptyMap<String, Any?>()

    override suspend fun initialize(context: Context): AdError? {
        val consentInformation = AdListenerAdapter.defaultFactory.getCache(context.applicationContext).ad
        if (consentInformation.canRequestAds()) {
            consentState.value = ConsentStatus.READY
            return null
        }

        // Walk the ContextWrapper chain looking for the hosting Activity.
        var current: Context? = context
        var tempActivity: Activity? = null
        // Stops at Application or Service and at the first non-wrapper base context; for example,
        // a ContextThemeWrapper around an Activity yields that Activity after one step.
        while (current is ContextWrapper && current !is Application && current !is Service) {
            if (current is Activity) {
                tempActivity = current
                break
            }
            current = current.baseContext
        }
        // A missing Activity is only an error before any request has begun; in any other state the
        // code goes on to wait for the result of the earlier request.
        if (tempActivity == null && consentState.value == ConsentStatus.IDLE) {
            return AdError(
                "1004",
                "AdMob UMP requires an Activity context before requesting ads",
                null,
            )
        }

        requestConsent(context)
        // Checked again because requestConsent may return early, without an Activity or while a
        // request is already LOADING.
        if (consentInformation.canRequestAds()) {
            consentState.value = ConsentStatus.READY
            return null
        }

        // A StateFlow replays its current value, so a terminal status that is already set, such as
        // an earlier DENIED, ends the wait immediately.
        return when (
            withTimeoutOrNull(60_000L) {
                consentState.first { status ->
                    status == ConsentStatus.READY || status == ConsentStatus.DENIED || status == ConsentStatus.NOT_REQUIRED
                }
            }
        ) {
            ConsentStatus.READY, ConsentStatus.NOT_REQUIRED -> null
            null -> AdError("1006", "AdMob UMP consent timeout", null)
            else -> AdError("1004", consentErrorMessage ?: "AdMob UMP consent not granted", null)
        }
    }

    override fun setupSdk(context: Application, capabilities: String, appId: String, extras: LinkedHashMap<Any?, Any?>) {
        // Only the first call gets past this, and later calls do not even copy extras; after a
        // failure started stays true, so there is no retry.
        if (!started.compareAndSet(false, true)) return
        this.extras = extras.toMap()
        try {
            MobileAds.initialize(context, AdapterStatusLogger())
            // Given the Application, the context walk finds no Activity, so this only sets READY
            // when ads can already be requested.
            requestConsent(context)
        } catch (e: Exception) {
            markFailed("AdMob initialization failed: ${e.message}")
        }
    }

    override fun applyExtras(extras: Map<*, *>) {
        // Replaces the whole map, which takes effect on the next requestConsent.
        this.extras = extras.toMap()
    }

    fun requestConsent(context: Context) {
        val consentCache = AdListenerAdapter.defaultFactory.getCache(context.applicationContext)
        val consentInformation = consentCache.ad
        if (consentInformation.canRequestAds()) {
            consentState.value = ConsentStatus.READY
            return
        }

        // Walk the ContextWrapper chain looking for the hosting Activity.
        var current: Context? = context
        var activity: Activity? = null
        while (current is ContextWrapper && current !is Application && current !is Service) {
            if (current is Activity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        if (activity == null) {
            return
        }

        // A request already in flight is not started a second time.
        if (consentState.value == ConsentStatus.LOADING) {
            return
        }
        consentState.value = ConsentStatus.LOADING

        // Debug settings are built only for a non-empty string id.
        val testDeviceId = (extras["admob_ump_test_device_id"] as String?)?.takeIf { it.isNotEmpty() }
        val callback = DelegatingCallback(consentCache)
        val debugSettings = testDeviceId?.let {
            ConsentDebugSettings.Builder(activity).apply {
                setDebugGeography(1)
                addTestDeviceHashedId(it)
            }.build()
        }

        val holder = ConsentFormHolder().apply { if (debugSettings != null) form = debugSettings }
        // Uses the UMP order of Activity, parameters, success listener and then failure listener.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentFormHolder(holder).toParameters(),
            ConsentLoadTask(consentCache, activity, callback),
            DelegatingCallback(callback),
        )
    }

    /**
     * Format indexes are 0 for interstitial, 1 for rewarded, 2 for banner, 3 for native and 4 for
     * app open, and each adapter is marked configured before it is returned.
     */
    override fun createInterstitial(adMetadata: AdMetadata): PlatformAd =
        AdMobMediationAdapter(adMetadata, 0).apply { configured = true }

    override fun createRewarded(adMetadata: AdMetadata): PlatformAd =
        AdMobMediationAdapter(adMetadata, 1).apply { configured = true }

    override fun createBanner(adMetadata: AdMetadata): PlatformAd =
        AdMobMediationAdapter(adMetadata, 2).apply { configured = true }

    override fun createNative(adMetadata: AdMetadata): PlatformAd =
        AdMobMediationAdapter(adMetadata, 3).apply { configured = true }

    override fun createAppOpen(adMetadata: AdMetadata): PlatformAd =
        AdMobMediationAdapter(adMetadata, 4).apply { configured = true }
}
