package store

import android.content.Context
import java.util.UUID

/** The service store: the active profile's uuid, kept in the "<package>.service" preferences. */
class AppContainerHolder(context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + ".service", Context.MODE_PRIVATE)

    var activeProfile: UUID?
        get() = prefs.getString("active_profile", null)?.let(UUID::fromString)
        set(value) {
            prefs.edit().putString("active_profile", value?.toString()).apply()
        }
}
