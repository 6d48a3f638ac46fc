package app.prefs

import android.content.SharedPreferences
import android.os.Process
import android.os.SystemClock
import app.core.AppContainer

/**
 * The settings preferences "<package>.sc", which MainApplication opens at start. Every reader and
 * writer of the "guide:*", "playrev:*", "cred:*", "limit:*" and "start:at" keys goes through the one
 * instance; preferences, sharedPreferences and guard are other names for prefs. [telemetry] holds
 * "<package>.tlm".
 */
class AppPreferences {
    /**
     * Null until MainApplication opens the file; the methods below use !! and throw if called
     * before that.
     */
    @JvmField
    var prefs: SharedPreferences? = null

    /**
     * Writing this alias replaces prefs itself, so every alias sees the new file.
     */
    var preferences: SharedPreferences?
        get() = prefs
        set(value) {
            prefs = value
        }

    val sharedPreferences: SharedPreferences? get() = prefs

    val guard: SharedPreferences? get() = prefs

    // The first start's time, which the home screen stores under "start:at"; 0 until then.
    fun startedAt(): Long = prefs!!.getLong("start:at", 0L)

    fun firstLaunchTime(): Long = startedAt()

    // Time since this process started.
    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()

    /**
     * firstInstallTime is kept across app updates and reset only by a fresh install.
     */
    fun installTimestamp(): Long {
        val app = AppContainer.application()
        return app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
    }

    fun setLastConfigFetch(time: Long) {
        prefs!!.edit().putLong("config:fetched_at", time).apply()
    }

    companion object {
        @JvmField
        val instance = AppPreferences()

        /**
         * A separate instance with its own prefs field; it shares no state with instance.
         */
        @JvmField
        val telemetry = AppPreferences()

        @JvmStatic
        fun getInstance(): AppPreferences = instance

        @JvmStatic
        fun get(): AppPreferences = instance
    }
}
