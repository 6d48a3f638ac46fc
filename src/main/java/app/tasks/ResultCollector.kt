/*
 * Captures one flow value into a shared Ref.ObjectRef, then throws CancellationException to end
 * collection. The caller catches that exception and reads the holder afterwards. Kinds 2 and above
 * accept any value, null included.
 */
package app.tasks

import ads.bridge.AdConfig
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal class ResultCollector<T>(
    private val holder: Ref.ObjectRef<T>,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Each kind stores the accepted value in the holder and then stops the collection by throwing.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Null, Unit and any other non-RunResult value are skipped, so collection keeps
                // waiting.
                val result = value as? RunResult ?: return
                holder.element = result as T
                throw CancellationException("ok")
            }

            1 -> {
                // Only null is skipped here; a non-null value of another type throws
                // ClassCastException.
                val result = value as AdConfig? ?: return
                holder.element = result as T
                throw CancellationException("ok")
            }

            2 -> {
                holder.element = value as T
                throw CancellationException("ok")
            }

            else -> {
                holder.element = value as T
                throw CancellationException("ok")
            }
        }
    }
}
