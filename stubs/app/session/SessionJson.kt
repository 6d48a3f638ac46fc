// Stands in for Firebase Sessions' JSON event encoder (SessionEvents.SESSION_EVENT_ENCODER;
// firebase-sessions is not in the build).
package app.session

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object SessionJson {
    val encoder = Encoder

    object Encoder {
        fun encode(event: SessionEvent): String =
            JsonObject(
                mapOf(
                    "event_type" to JsonPrimitive(event.eventType),
                    "session_data" to JsonObject(event.sessionData.mapValues { JsonPrimitive(it.value) }),
                )
            ).toString()
    }
}
