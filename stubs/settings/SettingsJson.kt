// Stand-in for firebase-crashlytics' internal SettingsJsonParser and CachedSettingsIo (both roles are
// read through this one type).
package settings

import org.json.JSONObject
import java.io.File

class SettingsJson(@JvmField val file: File?) {
    class Settings(@JvmField val expiresAt: Long)

    fun parse(json: JSONObject): Settings =
        Settings(json.optLong("expires_at", System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L))
}
