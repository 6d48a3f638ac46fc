/*
 * Waits for the platform state to report the SDK ready, then sends the controller a ConsentRequest
 * built from the ad request's consent and permission settings.
 */
package ads.bridge

import app.request.AdRequest
import kotlinx.coroutines.flow.filter

suspend fun consentRequestFlow(adPlatform: AdPlatform, consentContext: AdController, adRequest: AdRequest) {
    // The state flow never completes; failures during collection are swallowed.
    runCatching {
        // Each emission that passes the filter builds and dispatches a new request.
        adPlatform.state.filter { it.isSdkReady }.filter { it.isSdkReady }.collect {
            val consentRequest = ConsentRequest(
                consent = adRequest.adConfig.consent,
                permission = adRequest.adConfig.permission,
            )
            consentContext.dispatchConsentRequest(consentRequest)
        }
    }
}
