/*
 * Holds one fetched configuration, with its JSON values and string file values, and merges the two
 * into one lookup map.
 */
package app.config

import kotlinx.serialization.json.JsonElement

data class ConfigSnapshot(
    val fetchedAt: Long = 0L,
    val values: Map<String, JsonElement> = emptyMap(),
    val fileValues: Map<String, String> = emptyMap()
) {
    fun mergedValues(): Map<String, Any?> {
        if (values.isEmpty() && fileValues.isEmpty()) return emptyMap()
        return values.toMutableMap<String, Any?>().apply {
            // File values win on shared keys: values {a:1} with fileValues {a:"x"} gives a -> "x".
            for ((key, value) in fileValues) put(key, value)
        }
    }

    fun contentKey(): Pair<Map<String, JsonElement>, Map<String, String>> = values to fileValues
}
