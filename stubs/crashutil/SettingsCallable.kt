// Stand-in for firebase-crashlytics' internal settings fetch callable; it makes no network call and
// answers with no settings.
package crashutil

import org.json.JSONObject
import java.util.concurrent.Callable

class SettingsCallable(val kind: Int, val target: Any?) : Callable<JSONObject?> {
    override fun call(): JSONObject? = null
}
