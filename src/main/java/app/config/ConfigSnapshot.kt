package app.config

import app.config.value.ValueDecoder

data class CacheState(
    val inlineValues: Map<String, String> = emptyMap(),
    val largeValues: Map<String, String> = emptyMap(),
    val lastFetchedAt: Long = 0L
) {
    fun mergedValues(): Map<String, Any?> {
        if (inlineValues.isEmpty() && largeValues.isEmpty()) return emptyMap()
        return inlineValues.toMutableMap<String, Any?>().apply {
            // Large values are decoded and replace any inline value with the same key.
            for ((key, value) in largeValues) put(key, ValueDecoder.decode(value))
        }
    }
}
