package app.config

import app.prefs.AppPreferences

/**
 * Long values the profile code keeps: a value stored in the settings preferences wins, else the
 * remote config value (for flags like "node_init_rand"), else the default.
 */
object ConfigPrefs {
    fun getLong(key: String, default: Long): Long {
        val remote = ConfigFetcher.getLong(key, default)
        // A value stored in the preferences wins over the remote one. With no preferences, the
        // remote value or the default is returned.
        return AppPreferences.instance.prefs?.getLong(key, remote) ?: remote
    }
}
