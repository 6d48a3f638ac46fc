/*
 * Stores a RefInfo as JSON under the "attr:ins" preferences key, which ReferrerFlowJob reads back
 * on later runs.
 */
package app.referrer

import app.prefs.AppPreferences
import kotlinx.serialization.json.Json

class ReferrerSaveJob(private val info: RefInfo) {
    suspend fun run() {
        val preferences = AppPreferences.instance
        val json = Json.encodeToString(RefInfo.serializer(), info)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.sharedPreferences!!.edit().putString("attr:ins", json).apply()
    }
}
