// Stand-in for firebase-crashlytics' internal SettingsController; field names follow the callers.
package crashsettings

import android.content.Context
import android.util.Log
import org.json.JSONObject
import settings.SettingsJson
import java.util.concurrent.atomic.AtomicReference

class SettingsController(
    // context
    @JvmField val a: Context,
    // the settings request
    @JvmField val b: SettingsInfo,
    // the settings parser
    @JvmField val c: SettingsJson,
    // the cached settings file
    @JvmField val e: SettingsJson,
) {
    // the current settings
    @JvmField
    val h = AtomicReference<Any?>()

    // the task source completed with the first loaded settings
    @JvmField
    val i = AtomicReference(com.google.android.gms.tasks.TaskCompletionSource<Any?>())

    companion object {
        // logSettings
        @JvmStatic
        fun d(message: String, json: JSONObject) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message + json.toString())
            }
        }
    }
}
