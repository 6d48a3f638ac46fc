/*
 * Single-argument action, chosen by kind, that applies the stored string to its argument. Kinds 0
 * and 1 set semantics on a PreferencesMapCompilTests receiver, kinds 2 and 3 read the config entry
 * named by the string, and any other kind tests string equality.
 */
package app.nav

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PreferencesMapCompilTests
import androidx.compose.ui.semantics.role
import app.config.ConfigSource

class PreferenceKeyAction(private val value: String, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val assignments = arg as PreferencesMapCompilTests
            // The content description becomes a one-element list holding the string, and the role
            // marks the node as an image.
            assignments[SemanticsProperties.ContentDescription] = listOf(value)
            assignments.role = Role.Image
            Unit
        }

        1 -> {
            val assignments = arg as PreferencesMapCompilTests
            assignments[SemanticsProperties.ContentDescription] = listOf(value)
            assignments.role = Role.Image
            Unit
        }

        2 -> {
            val key = arg as ConfigSource
            key.getString(value)
        }

        3 -> {
            val key = arg as ConfigSource
            key.getLong(value)
        }

        else -> {
            // Returns true only when the argument equals the string; a null argument gives false.
            val key = arg as String?
            key == value
        }
    }
}
