package ads.bridge

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Applies the consent result to AdMobPlatform. Built on the AdListenerAdapter holding the consent
 * information, or on another ConsentCallback when used as the update failure listener.
 */
class ConsentCallback(private val bridge: Any) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    fun applyConsentInfo(error: FormError?) {
        val holder = bridge as AdListenerAdapter
        AdMobPlatform.consentErrorMessage = error?.message
        // The status depends on canRequestAds alone, so it can be READY even when an error was passed.
        AdMobPlatform.consentState.value =
            if (holder.ad.canRequestAds()) ConsentStatus.READY else ConsentStatus.DENIED
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        (bridge as ConsentCallback).applyConsentInfo(error)
    }
}
