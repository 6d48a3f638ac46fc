/*
 * Turns ad-load callbacks into a single resumption of a suspended coroutine, with either the ad or
 * an AdException. Every resume must first win compareAndSet on the shared resumed flag, so later
 * callbacks, or other holders of that flag, leave the continuation untouched.
 */
package app.ads

import ads.bridge.AdCallback
import ads.bridge.AdError2
import ads.bridge.AdInstance
import adserrors.PrivacyError as AdException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class AdResumeListener(
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<AdInstance>,
    private val kind: Int
) : AdCallback {

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
        // Kind 0 resumes only on failure, while any other kind, such as 1 from fetchAd, also
        // resumes with the loaded ad.
        when (kind) {
            0 -> {
                // loadAd
            }

            else -> {
                // fetchAd
                if (resumed.compareAndSet(false, true)) {
                    continuation.resume(ad)
                }
            }
        }
    }

    override fun onAdLoadFailed(placementName: String, error: AdError2?) {
        when (kind) {
            0 -> {
                // loadAd
                if (resumed.compareAndSet(false, true)) {
                    continuation.resumeWithException(AdException(error?.message))
                }
            }

            else -> {
                // fetchAd
                if (resumed.compareAndSet(false, true)) {
                    continuation.resumeWithException(AdException(error?.message))
                }
            }
        }
    }
}
