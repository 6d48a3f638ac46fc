/*
 * Serialization error for an unknown field, built from its index or a message.
 */
package app.protocol

import kotlinx.serialization.SerializationException

open class UnknownFieldException : SerializationException {
    constructor(index: Int) : super("An unknown field for index $index")
    constructor(message: String?): super(message)
}
