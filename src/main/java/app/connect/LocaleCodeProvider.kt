/*
 * Resolves a node's country code on invoke into a flag resource (kind 0 and any unknown kind) or a
 * display name (kind 1), returned as Any.
 */
package app.connect

import app.country.CountryCodes
import app.nodes.NodeState
import java.util.Locale

private class LocaleCodeProvider(private val kind: Int, private val source: NodeState?) : () -> Any {
    override fun invoke(): Any {
        val empty = ""
        val rand = "rand"
        when (kind) {
            0 -> {
                val normalized = source?.countryCode ?: empty
                return CountryCodes.getFlagResId(normalized)
            }
            1 -> {
                // Unlike kind 0, the other kinds need a non-null source, since !! throws on null.
                val displayName = source!!.countryCode
                // Empty and "rand" codes both map to the random-location entry.
                if (displayName == empty || displayName == rand) {
                    return CountryCodes.countryNames[rand] ?: empty
                }
                // Looks up the lowercased code; a code missing from the map, say "xx", comes back
                // as "XX".
                return CountryCodes.countryNames[displayName.lowercase(Locale.ROOT)] ?: displayName.uppercase(Locale.ROOT)
            }
            else -> {
                val code = source!!.countryCode
                return CountryCodes.getFlagResId(code)
            }
        }
    }
}
