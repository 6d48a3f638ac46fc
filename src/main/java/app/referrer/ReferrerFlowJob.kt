/*
 * Produces the single referrer result for events(). A saved copy is reused when it has a url.
 * Otherwise the job connects, fetches from the service on the IO dispatcher, saves the result and
 * emits it. Connect and fetch failures are emitted as failed results and end the run, so each of
 * these paths emits one value.
 */
package app.referrer

import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class ReferrerFlowJob(private val owner: ReferrerConnection) {

    suspend fun run(collector: FlowCollector<Result<RefInfo>>) {
        // get saved referrer
        val saved =
            if (AppPreferences.instance.sharedPreferences!!.getString("attr:ins", "")!!.isNotEmpty()) {
                val json = AppPreferences.instance.sharedPreferences!!.getString("attr:ins", "")!!
                runCatching {
                    // Decoding runs on the Default dispatcher.
                    withContext(Dispatchers.Default) {
                        Json.decodeFromString(RefInfo.serializer(), json)
                    }
                }.getOrNull()
            } else {
                null
            }
        // the saved referrer is only reused when it has a url
        if (saved != null && !saved.referrerUrl.isNullOrEmpty()) {
            collector.emit(Result.success(saved))
            return
        }
        // connect to referrer service
        owner.connect()
            .onFailure {
                collector.emit(Result.failure(it))
                return
            }
        // fetch install referrer
        val details =
            runCatching {
                // The referrer call runs on the IO dispatcher, and any exception it throws becomes
                // a failed result.
                withContext(Dispatchers.IO) {
                    ReferrerFetchJob(owner).run()
                }
            }.onFailure {
                collector.emit(Result.failure(it))
                return
            }.getOrThrow()
        // The timestamps are the service's values in seconds, stored unchanged.
        val info = RefInfo(
            details.installReferrer,
            details.referrerClickTimestampSeconds,
            details.installBeginTimestampSeconds,
            details.googlePlayInstantParam,
        )
        // The save runs before the emit, so a later run can read the value back from preferences.
        withContext(Dispatchers.IO) {
            ReferrerSaveJob(info).run()
        }
        collector.emit(Result.success(info))
    }
}
