package app.country

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One server group of the `node_groups` config: its name and the nodes in it.
 */
@OptIn(InternalSerializationApi::class)
@Serializable(with = GroupNodeSerializer::class)
data class GroupNode(val name: String, val nodes: List<ConnNode> = emptyList()) {
    // Used by GroupNodeSerializer: bit 0 of seen marks name as read, bit 1 nodes.
    constructor(seen: Int, name: String?, nodes: List<ConnNode>?) : this(
        if (seen and 1 == 0) throwMissingFieldException(seen, 1, GroupNodeSerializer.descriptor).let { "" } else name!!,
        if (seen and 2 == 0) emptyList() else nodes!!
    )

    companion object {
        // Index 0 is the name serializer; the array is typed for index 1, the nodes list.
        @Suppress("UNCHECKED_CAST")
        val childSerializers = arrayOf(String.serializer(), ListSerializer(ConnNode.serializer())) as Array<KSerializer<List<ConnNode>>>
    }
}
