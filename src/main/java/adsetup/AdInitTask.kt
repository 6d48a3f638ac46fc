package adsetup

import ads.bridge.AdConfig
import ads.bridge.AdManager
import app.config.ConfigFetcher
import app.core.AppContainer
import app.logging.AppLog
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

/**
 * Starts the ad layer: hands the application to AdManager and applies the ad config of remote
 * config key [KEY] (base64 of the JSON of [AdConfig], like the other "_raw" keys), which registers the placements and starts the platform.
 * Without a config nothing is registered and loads fail with 1003.
 */
class AdInitTask : Runnable {
    override fun run() {
        val application = AppContainer.application()
        // An application that is already set is kept.
        if (AdManager.application == null) AdManager.application = application
        val raw = ConfigFetcher.getString(KEY)
        // An empty value means no ad config, so nothing is registered.
        if (raw.isEmpty()) {
            AppLog.debug("adm", "no ad config")
            return
        }
        // Invalid base64 makes decodeBase64 return null and !! throw. runCatching turns that, and
        // bad JSON, into a logged error.
        runCatching { json.decodeFromString(AdConfig.serializer(), raw.decodeBase64()!!.utf8()) }
            .onSuccess { AdManager.applyConfig(it, application) }
            .onFailure { AppLog.error("adm", "bad ad config", it) }
    }

    companion object {
        const val KEY = "abi_config_raw"

        /**
         * Unknown JSON keys are ignored, so extra config fields do not fail decoding.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }
}
