package app.analytics

import app.logging.AppLog
import java.util.concurrent.CopyOnWriteArrayList

/** The app's analytics event logger: an event name and its parameters. */
object Analytics {
    /**
     * Lets Java callers write Analytics.instance for the same object.
     */
    @JvmField
    val instance: Analytics = this

    // Providers of the user parameters; MainApplication registers them at start.
    val paramsProviders = CopyOnWriteArrayList<ParamsProvider>()

    // The install channel, sent as a user parameter.
    var channel = ""

    /**
     * Keys stay between calls, so a value changes only when it is written again.
     */
    val userParams = LinkedHashMap<String, Any?>()

    // Collects the channel and every provider's user parameters.
    fun reportUserParams() {
        userParams["channel"] = channel
        // Every provider is given an empty aid and the same map, which already holds "channel".
        paramsProviders.forEach { it.fillUserParams("", userParams) }
        AppLog.debug("evt", "user params $userParams")
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        // Events only reach the debug log here.
        AppLog.debug("evt", "$name $params")
    }

    @JvmStatic
    @JvmOverloads
    fun log(name: String, params: Map<String, Any?> = emptyMap()) = logEvent(name, params)
}
