package ads.bridge

import android.app.Activity
import app.config.DelegatingCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * On a consent-info update: loads and shows the UMP form if one is required, then applies the
 * resulting status through the callback.
 */
class ConsentLoadTask(
    private val consentCache: AdListenerAdapter,
    private val activity: Activity,
    private val callback: DelegatingCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        // The callback runs whether or not a form was shown. formError is null when nothing
        // failed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            callback.applyConsentInfo(formError)
        }
    }
}
