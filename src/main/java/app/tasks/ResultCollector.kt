package app.tasks

import ads.bridge.BridgeResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal class ResultCollector(
    private val holder: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Each kind stores the accepted value in the holder and then stops the collection by throwing.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Values that are not a RunResult are skipped and collection continues.
                val result = value as? RunResult ?: return
                holder.element = result
                throw CancellationException("ok")
            }

            1 -> {
                // A null value is skipped; a value of another type throws ClassCastException.
                val result = value as BridgeResult? ?: return
                holder.element = result
                throw CancellationException("ok")
            }

            2 -> {
                holder.element = value
                // Any value is accepted, including null, and collection is aborted with an
                // exception tied to this collector.
                throw N8.a_2(this)
            }

            else -> {
                holder.element = value
                throw N8.a_2(this)
            }
        }
    }
}
