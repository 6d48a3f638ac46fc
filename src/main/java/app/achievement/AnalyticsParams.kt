/*
 * Fills the user-parameter map for analytics with a fixed version and channel, the install time,
 * an empty referrer and a new-user flag, and always returns true.
 */
package app.achievement

import app.analytics.ParamsProvider
import app.prefs.AppPreferences

class AnalyticsParams : ParamsProvider {

    override fun fillUserParams(
        aid: String,
        out: LinkedHashMap<String, Any?>
    ): Boolean {

        out["version"] = 1201

        out["channel"] = "uptodown"

        out["install_at"] = AppPreferences.instance.installTimestamp()
        out["install_ref"] = ""

        val sp = AppPreferences.instance.preferences!!
        val registerAt = sp.getLong("nubarrier:at", 0L)
        // A stored time of at least 1000 and not in the future gives "0". A missing key (0) or a
        // future time gives "1".
        out["new_user"] =
            if (registerAt in 1000..System.currentTimeMillis()) {
                "0"
            } else {
                "1"
            }

        return true
    }
}
