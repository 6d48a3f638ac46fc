/*
 * Runs reloadProfile and, on DeadObjectException, logs a warning and tries exactly once more; a
 * second failure propagates to the caller.
 */
package app.connect

import android.os.DeadObjectException
import app.country.GroupList
import app.logging.AppLog

suspend fun reloadProfileWithRetry(profileRepository: GroupList) {
        try {
            reloadProfile(profileRepository)
        } catch (e: DeadObjectException) {
            AppLog.warn("vpv", "DeadObjectException, retrying reloadProfile", null)
            reloadProfile(profileRepository)
        }
}
