/*
 * Routes banner, interstitial and splash SDK callbacks to the ad object held in target, and
 * supplies the content view that ads attach to. Which object target holds depends on mode and on
 * the constructor used. Each callback casts target without a check, so an instance must only be
 * registered for the ad kind its target matches. On show, the price and ad info are recorded on
 * the target before or after it is told it was shown, depending on the format.
 */
package ads.bridge

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import app.logging.AppLog
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.torvolia.banner.api.TUBannerListener
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.interstitial.api.TUInterstitialListener
import com.torvolia.splashad.api.TUSplashAdExtraInfo
import com.torvolia.splashad.api.TUSplashAdListener

class AdListenerAdapter(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : ParentViewProvider,
    TUBannerListener,
    TUInterstitialListener,
    TUSplashAdListener {

    // Mode 2 keeps the activity context; any other mode keeps the consent information
    constructor(context: Context, mode: Int) : this(
        mode, if (mode == 2) context else UserMessagingPlatform.getConsentInformation(context)
    )

    // The consent information held by a consent-holder instance (mode other than 2)
    val ad: ConsentInformation
        get() = target as ConsentInformation

    companion object {
        @JvmField
        @Volatile
        var sharedInstance: AdListenerAdapter? = null

        @JvmField
        val defaultFactory = AdController(4)
    }

    /**
     * Unwraps base contexts until it finds an Activity; for example, a theme wrapper around an
     * Activity yields that Activity on the second pass. It gives null at an Application or
     * Service, or at any context that is not a wrapper.
     */
    fun findActivity(): Activity? {
        var context = target as Context
        while (context is ContextWrapper) {
            if (context is Application || context is Service) {
                return null
            }
            if (context is Activity) {
                return context
            }
            context = context.getBaseContext()
        }
        return null
    }

    /**
     * Mode 1 reads the content view straight from target; other modes resolve the activity first
     * and return null outside one.
     */
    override fun getParent(): ViewGroup? {
        return if (mode == 1) {
            (target as ComponentActivity).findViewById<ViewGroup>(android.R.id.content)
        } else {
            val activity = findActivity()
            if (activity != null) {
                activity.findViewById<ViewGroup>(android.R.id.content)
            } else {
                null
            }
        }
    }

    override fun onAdClick(tuAdInfo: TUAdInfo?) {
        (target as TopOnSplashAd).onAdClicked()
    }

    override fun onAdDismiss(
        tuAdInfo: TUAdInfo?,
        tuSplashAdExtraInfo: TUSplashAdExtraInfo?
    ) {
        (target as TopOnSplashAd).close()
    }

    /**
     * A timeout reaches the splash ad as an ordinary load failure with code "1006".
     */
    override fun onAdLoadTimeout() {
        val error = AdError2("1006", "Splash ad load timeout", null)
        (target as TopOnSplashAd).onLoadFailed(error)
    }

    /**
     * A failed price read is only logged, so onLoadSuccess still runs; isTimeout is not used.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        val splashAd = target as TopOnSplashAd
        try {
            splashAd.getSplashAd()?.let {
                splashAd.setPrice(it.checkAdStatus().getTUTopAdInfo().ecpm)
            }
        } catch (e: Throwable) {
            AppLog.error("adm", "read splash price failed", e)
        }
        splashAd.onLoadSuccess()
    }

    /**
     * Price and info capture are guarded the same way, and onShown runs even when tuAdInfo is
     * null.
     */
    override fun onAdShow(tuAdInfo: TUAdInfo?) {
        val splashAd = target as TopOnSplashAd
        try {
            tuAdInfo?.let {
                it.getPublisherRevenue()
                splashAd.setPrice(it.ecpm)
                splashAd.captureAdInfo(it)
            }
        } catch (e: Throwable) {
            AppLog.error("adm", "read splash price failed", e)
        }
        splashAd.onShown()
    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {}

    override fun onBannerAutoRefreshed(tuAdInfo: TUAdInfo?) {}

    override fun onBannerClicked(tuAdInfo: TUAdInfo?) {
        (target as TopOnAdapter).onAdClicked()
    }

    override fun onBannerClose(tuAdInfo: TUAdInfo?) {
        (target as TopOnAdapter).close()
    }

    override fun onBannerFailed(adError: AdError?) {
        // A null error falls back to generic code and text.
        val code = adError?.getCode() ?: "unknown"
        val desc = adError?.getDesc() ?: "Unknown error"
        val error = AdError2(code, desc, null)
        (target as TopOnAdapter).onLoadFailed(error)
    }

    override fun onBannerLoaded() {
        (target as TopOnAdapter).onLoadSuccess()
    }

    override fun onBannerShow(tuAdInfo: TUAdInfo?) {
        val adapter = target as TopOnAdapter
        // Here onShown runs before the price is set, whereas interstitial shows set the price
        // first.
        adapter.onShown()
        if (tuAdInfo != null) {
            adapter.setPrice(tuAdInfo.ecpm)
            adapter.captureAdInfo(tuAdInfo)
        }
    }

    /**
     * Clicks also record price and ad info before reporting the click.
     */
    override fun onInterstitialAdClicked(tuAdInfo: TUAdInfo) {
        tuAdInfo.getPublisherRevenue()
        val price = tuAdInfo.ecpm
        val adapter = target as TopOnAdapter
        adapter.setPrice(price)
        adapter.captureAdInfo(tuAdInfo)
        adapter.onAdClicked()
    }

    override fun onInterstitialAdClose(tuAdInfo: TUAdInfo) {
        (target as TopOnAdapter).close()
    }

    override fun onInterstitialAdLoadFail(adError: AdError) {
        // The SDK code is turned into a string for AdError2.
        val code = adError.getCode().toString()
        val desc = adError.getDesc()
        val error = AdError2(code, desc, null)
        (target as TopOnAdapter).onLoadFailed(error)
    }

    override fun onInterstitialAdLoaded() {
        (target as TopOnAdapter).onLoadSuccess()
    }

    override fun onInterstitialAdShow(tuAdInfo: TUAdInfo) {
        tuAdInfo.getPublisherRevenue()
        val price = tuAdInfo.ecpm
        val adapter = target as TopOnAdapter
        adapter.setPrice(price)
        adapter.captureAdInfo(tuAdInfo)
        adapter.onShown()
    }

    /**
     * Video progress events are ignored.
     */
    override fun onInterstitialAdVideoEnd(tuAdInfo: TUAdInfo) {}

    override fun onInterstitialAdVideoError(adError: AdError) {}

    override fun onInterstitialAdVideoStart(tuAdInfo: TUAdInfo) {}

    override fun onNoAdError(adError: AdError?) {
        // A null error gets default code "1001" and text.
        val code = adError?.getCode()?.toString() ?: "1001"
        val desc = adError?.getDesc() ?: "No ad available"
        val error = AdError2(code, desc, null)
        (target as TopOnSplashAd).onLoadFailed(error)
    }
}
