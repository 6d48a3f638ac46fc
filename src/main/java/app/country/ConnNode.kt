package app.country

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One node of a server group: its country code and its proxy name.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(with = ConnNodeSerializer::class)
data class ConnNode(val country: String, val name: String) {
    // Used by ConnNodeSerializer: bit 0 of seen marks country as read, bit 1 name; both are required.
    constructor(seen: Int, country: String?, name: String?) : this(
        if (seen and 3 != 3) throwMissingFieldException(seen, 3, ConnNodeSerializer.descriptor).let { "" } else country!!,
        name!!
    )
}
