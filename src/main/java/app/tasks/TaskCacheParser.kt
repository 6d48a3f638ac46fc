package app.tasks

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Reads the "cred:tasks" JSON map of task id to last completion time, as CreditViewModel writes it.
 */
internal fun parseTaskCache(raw: String): HashMap<String, Long> =
    HashMap(Json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), raw))
