package store

import android.content.Context
import java.util.UUID

/**
 * The service store, kept in the "<package>.service" preferences: the active profile's uuid and the
 * version of the installed (prepared) profile.
 */
class AppContainerHolder(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + ".service", Context.MODE_PRIVATE)

    /**
     * A stored string that is not a UUID makes the getter throw.
     */
    var activeProfile: UUID?
        get() = prefs.getString("active_profile", null)?.let(UUID::fromString)
        set(value) {
            // apply writes asynchronously, and a null value removes the key.
            prefs.edit().putString("active_profile", value?.toString()).apply()
        }

    var preparedVersion: String?
        get() = prefs.getString("prepared_version", null)
        set(value) {
            prefs.edit().putString("prepared_version", value).apply()
        }
}
