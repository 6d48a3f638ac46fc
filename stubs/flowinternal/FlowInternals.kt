// Stands in for kotlinx.coroutines.flow.internal (NULL symbol, withContextUndispatched), which is internal in
// kotlinx-coroutines: NO_VALUE marks "nothing seen yet"; emitInContext runs the emit in the captured context.
package flowinternal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

@JvmField
val NO_VALUE: Any = Any()

/**
 * Ignores countOrElement and may dispatch, unlike kotlinx's withContextUndispatched.
 */
suspend fun <T> emitInContext(context: CoroutineContext, value: T, countOrElement: Any?, block: suspend (T) -> Unit) {
    withContext(context) { block(value) }
}
