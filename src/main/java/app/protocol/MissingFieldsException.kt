/*
 * Serialization error carrying the list of missing fields, plus a message and an optional cause of
 * its own type.
 */
package app.protocol

import kotlinx.serialization.SerializationException

class MissingFieldsException : SerializationException {
    val missingFields: ArrayList<*>

    constructor(missingFields: ArrayList<*>, message: String?, cause: MissingFieldsException?) : super(
        message,
        cause
    ) {
        this.missingFields = missingFields
    }
}
