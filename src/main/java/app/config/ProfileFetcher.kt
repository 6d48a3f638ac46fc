package app.config

import app.core.AppContainer
import app.config.ProfileStatus
import app.logging.AppLog
import app.prefs.AppPreferences
import app.profile.ProfileInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import okio.ByteString.Companion.decodeBase64
import okio.buffer
import okio.sink

/**
 * ProfileFetcher — Fetches Profile Configuration
 *
 * Fetches the profile configuration for the current node version and
 * records the loaded version in the preferences.
 *
 * Step-by-step flow:
 * 1. Acquire the config mutex.
 * 2. If the profile for the current node version is already loaded,
 *      mark the profile state Success if needed and stop.
 * 3. Mark the profile state Fetching.
 * 4. Take the profile source: the profile URL, or, when raw base64 profile
 *      data is given, write it to a local file and use its content URI.
 * 5. Pass the source to ProfileFetcherSupport and fetch the profile;
 *      on failure log it and mark the profile state Fail.
 * 6. On success store the loaded version and mark the profile state Success.
 */
suspend fun CoroutineScope.fetchProfile() {
    // The whole check, fetch and version write run under one lock, so concurrent applyConfig
    // launches cannot fetch the same version twice.
    ConfigManager.mutex.withLock {
        val prefs = AppPreferences.instance.prefs!!
        val existing = prefs.getString("loaded:version", "")!!
        val version = ConfigManager.getNodeVersion()
        // An empty stored version matches an empty node version, which counts as already loaded.
        if (existing == version) {
            if (ConfigManager.profileState.value != ProfileStatus.Success) {
                AppLog.info("cfg", "profile is up to date: $version", null)
                ConfigManager.profileState.value = ProfileStatus.Success
            }
            return
        }

        ConfigManager.profileState.value = ProfileStatus.Fetching
        val raw = ConfigFetcher.getString("profile_raw")

        // A non-empty raw profile takes precedence over the URL; the decoded bytes are written
        // locally and served through a content URI.
        val source: String = if (raw.isEmpty()) {
            ConfigFetcher.getString("profile_url")
        } else {
            // Invalid base64 makes the non-null assertion throw here, before the try block, so the
            // state stays Fetching.
            val bytes = raw.decodeBase64()!!
            val dir = AppContainer.get().filesDir.resolve("local")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            dir.resolve(ProfileInstaller.profileFileName).sink().buffer().use { it.write(bytes) }
            "content://" + AppContainer.get().packageName + ".files/document/" +
                ProfileInstaller.documentRoot + "/" + ConfigManager.getNodeVersion()
        }
        try {

            version.let {
                // The source is set just before fetching so the fetch reads the value chosen
                // above.
                ProfileInstaller.sourceUrl = source
                ProfileInstaller.install(it)
            }
        } catch (e : Throwable){
            AppLog.info("cfg", "profile fetching fail", e)
            // On failure the stored version is left unchanged, so the next call retries the fetch.
            ConfigManager.profileState.value = ProfileStatus.Fail
            return
        }
        // The version read at the start is recorded, since that is the version whose profile
        // was installed; a config change during the fetch is picked up by the next call.
        prefs.edit().putString("loaded:version", version).apply()
        AppLog.info("cfg", "profile fetched: ${ConfigManager.getNodeVersion()}", null)
        ConfigManager.profileState.value = ProfileStatus.Success

    }
}
