/*
 * Wraps android.util.Log in one object whose many entry points all end in four calls: log and info
 * at info level, debug, warn and error. The short names forward to the long ones: a to log, d to
 * debug, i to info, w to warn, and e, f and logError all to error, so f has no level of its own.
 * The one-argument info and the two-argument error use the fixed tag "app". The logging calls
 * never check isDebug.
 */
package app.logging

import android.content.pm.ApplicationInfo
import android.util.Log
import app.core.AppContainer

/**
 * The app's logger: each line goes to android.util.Log under the caller's tag. The short names
 * (d, i, w, e, a, f) and the long ones are the same calls.
 */
object AppLog {
    /**
     * instance and logger are both the object itself, exposed as fields for Java callers.
     */
    @JvmField
    val instance: AppLog = this

    @JvmField
    val logger: AppLog = this

    // Debug output follows the application's debuggable flag.
    @JvmStatic
    fun isDebug(): Boolean =
        (AppContainer.app?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * When AppContainer.app is null the flags fall back to 0, so isDebug and both of its aliases
     * return false.
     */
    @JvmStatic
    fun isEnabled(): Boolean = isDebug()

    @JvmStatic
    fun isDebugEnabled(): Boolean = isDebug()

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun a(tag: String, message: String) = log(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, message: String, error: Throwable? = null) {
        Log.i(tag, message, error)
    }

    @JvmStatic
    fun info(message: String) = info("app", message)

    @JvmStatic
    fun i(tag: String, message: String) = info(tag, message)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, message: String, error: Throwable? = null) = warn(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun error(message: String, error: Throwable?) = error("app", message, error)

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, error: Throwable? = null) = error(tag, message, error)

    @JvmStatic
    @JvmOverloads
    fun f(tag: String, message: String, error: Throwable? = null) = error(tag, message, error)

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) = error(tag, message, error)
}
