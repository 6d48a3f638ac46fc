/*
 * Reads the referrer details from the shared client and throws if no client has been created.
 */
package app.referrer

import com.android.installreferrer.api.ReferrerDetails

class ReferrerFetchJob(private val owner: ReferrerConnection) {
    suspend fun run(): ReferrerDetails {
        return owner.referrerClient!!.installReferrer
    }
}
