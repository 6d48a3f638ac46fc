// Stands in for the R8-merged descriptor-builder lambdas of kotlinx-serialization 1.7.3 (kind 18: the
// PolymorphicSerializer descriptor's "type" and "value" elements; kind 21: ObjectSerializer's annotations).
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package callbacks

import builtins.ObjectSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class IndexedCallback(private val kind: Int, private val target: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            // Kind 18 adds both elements but sets no annotations, where PolymorphicSerializer's
            // own builder also copies its class annotations.
            18 -> {
                val baseClass = (target as PolymorphicSerializer<*>).baseClass
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
                )
            }

            else -> builder.annotations = (target as ObjectSerializer).annotations
        }
    }
}
