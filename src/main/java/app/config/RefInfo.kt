package app.config

import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The manual configuration request of [ManualConfigStore.fetchIfStale], run on the IO dispatcher:
 * a GET of [endpoint] that answers one JSON object of key → value. With no endpoint set there is
 * nothing to fetch and the result is null.
 */
class RefInfo(private val store: ManualConfigStore) : suspend (CoroutineScope) -> Map<String, JsonElement>? {
    override suspend fun invoke(scope: CoroutineScope): Map<String, JsonElement>? {
        // The volatile endpoint is read once, so one request never mixes two values.
        val url = endpoint
        // An unset endpoint returns null, while a failed request throws, so callers can tell the
        // two apart.
        if (url.isEmpty()) {
            AppLog.debug("rem:api", "manual configuration endpoint not set")
            return null
        }
        val request = Request.Builder().url(url).build()
        // execute blocks, so this must stay off the main thread. use closes the response on every
        // path.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Any non-2xx status throws instead of giving a partial result.
                throw IllegalStateException("manual configuration http ${response.code}")
            }
            // A body that is not one JSON object makes jsonObject throw.
            return Json.parseToJsonElement(response.body!!.string()).jsonObject
        }
    }

    companion object {
        // The manual configuration server; runs and tests set it.
        @Volatile
        @JvmStatic
        var endpoint: String = ""

        /**
         * One client is built on first use and shared, with 10 s limits for connect and for read.
         */
        private val client by lazy {
            OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).build()
        }
    }
}
