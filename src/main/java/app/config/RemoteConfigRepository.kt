/*
 * Reads and activates Firebase Remote Config values through a FirebaseRemoteConfig that is created
 * lazily on first use. Lookups return null for keys that have neither a remote nor a default
 * value. The suspend methods wait for the Firebase tasks and log the result.
 */
package app.config

import app.logging.AppLog
import app.state.ActionFunction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

class RemoteConfigRepository : ConfigSource {
    constructor(callback: ActivationTask) {
        this.callback = callback
        this.configLazy = lazy(ActionFunction(27, this))
    }

    @JvmField
    val callback: ActivationTask

    @JvmField
    val configLazy: Lazy<*>

    override fun getString(key: String): String? {
        // A static source means that no fetched or default value exists, so the result is null
        // rather than the static fallback.
        return (this.configLazy.value as FirebaseRemoteConfig).getValue(key).takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }?.asString()
    }

    override fun getLong(key: String): Long? {
        return (this.configLazy.value as FirebaseRemoteConfig).getValue(key).takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }?.asLong()
    }

    suspend fun activate(): Boolean {
        val ok = (this.configLazy.value as FirebaseRemoteConfig).activate().await()
        AppLog.d("rem:frb", "configuration cache activated: $ok")
        return ok
    }

    suspend fun fetchAndActivate(): Boolean {
        val ok = (this.configLazy.value as FirebaseRemoteConfig).fetchAndActivate().await()
        AppLog.d("rem:frb", "configuration fetched: $ok")
        return ok
    }

    fun hasKeys(): Boolean {
        val rc = this.configLazy.value as FirebaseRemoteConfig
        // True when getAll holds at least one key, whether active or default.
        return rc.all.isEmpty().not()
    }
}
