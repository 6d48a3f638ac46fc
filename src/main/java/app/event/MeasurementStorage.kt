package app.event

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import measurement.MeasurementFlags

/**
 * The measurement state that trigger registration reads: feature flags, the log, the app identity
 * and the saved trigger URI sources.
 */
class MeasurementStorage(val context: Context) {
    class Config {
        fun isEnabled(appId: String?, flag: MeasurementFlags.Flag): Boolean = flag.get(null) as? Boolean ?: false
    }

    class LogChannel(private val priority: Int) {
        fun logPair(first: Any?, second: Any?, message: String) {
            Log.println(priority, TAG, "$message: $first, $second")
        }

        fun logTriple(message: String, first: Any?, second: Any?, third: Any?) {
            Log.println(priority, TAG, "$message: $first, $second, $third")
        }
    }

    class MeasurementLog {
        val errorLog = LogChannel(Log.ERROR)
        val warnLog = LogChannel(Log.WARN)
    }

    class Identity(private val packageName: String) {
        fun appId(): String = packageName
    }

    class UriSourcesSetting {
        var bundle: Bundle? = null
            private set

        fun set(value: Bundle) {
            bundle = value
        }
    }

    class Prefs {
        val uriSourcesBundle = UriSourcesSetting()

        // The saved sources, read back from the two parallel arrays of the saved bundle.
        fun uriSources(): SparseArray<Long> {
            val sources = SparseArray<Long>()
            val bundle = uriSourcesBundle.bundle ?: return sources
            val keys = bundle.getIntArray("uriSources") ?: return sources
            val timestamps = bundle.getLongArray("uriTimestamps") ?: return sources
            for (index in 0 until minOf(keys.size, timestamps.size)) {
                sources.put(keys[index], timestamps[index])
            }
            return sources
        }
    }

    val config = Config()
    @JvmField
    val lifecycle = LifecycleManager()
    val log = MeasurementLog()
    val prefs = Prefs()

    fun identity(): Identity = Identity(context.packageName)

    companion object {
        private const val TAG = "FA"

        @JvmStatic
        fun requireInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun ensureInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun requireStarted(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
