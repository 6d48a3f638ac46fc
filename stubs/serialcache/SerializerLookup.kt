// Stand-in for kotlinx-serialization's internal SerializerCache interface.
package serialcache

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

interface SerializerLookup {
    fun serializerFor(c: KClass<*>): KSerializer<*>?

    fun isEncodingNullable(): Boolean
}
