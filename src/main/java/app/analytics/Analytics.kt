package app.analytics

import app.logging.AppLog

/** The app's analytics event logger: an event name and its parameters. */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        AppLog.debug("evt", "$name $params")
    }

    @JvmStatic
    @JvmOverloads
    fun log(name: String, params: Map<String, Any?> = emptyMap()) = logEvent(name, params)
}
