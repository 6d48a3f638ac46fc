/*
 * Receives real-time Remote Config updates from Firebase. Each update is logged with its changed
 * keys before activation, and errors are only logged.
 */
package settings

import app.config.RemoteConfigRepository
import app.logging.AppLog
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Live Remote Config updates: activates the new values, then runs the repository's activation callback.
 */
class RemoteSettingsUpdateListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val settings: RemoteConfigRepository
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        AppLog.d("rem:frb", "configuration updated: ${configUpdate.updatedKeys}")
        // The complete listener runs whether activation succeeded or failed, so onActivated is
        // called either way.
        remoteConfig.activate().addOnCompleteListener { settings.callback.onActivated() }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        AppLog.w("rem:frb", "configuration update failed", error)
    }
}
