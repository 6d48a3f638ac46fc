/*
 * Wraps an upstream flow and, on collect, applies the operator chosen by kind. The operators map
 * ad stats snapshots, run a start action before upstream, catch upstream errors, take values while
 * a predicate holds, combine an array of flows, or map group values to display pairs. Kinds 0, 4
 * and the default hand the per-value work to a StatsFlowCollector built with a matching kind. The
 * casts in collect assume the constructor got the types that kind expects.
 */
package app.ads.analytics

import M8.H_2
import M8.g_2
import M8.x_2

import app.consent.AgreementViewModel
import app.state.StateCombiner

import java.io.Serializable

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

// One flow class shared by several operators; `kind` selects how collect behaves.
class StatsFlowBuilder : Flow<Any?> {

    @JvmField
    val kind: Int

    /**
     * Holds what kind calls for: the start action in kind 1, an array of flows in kind 5,
     * otherwise the upstream flow.
     */
    @JvmField
    val flow: Any?

    @JvmField
    val block: Any?

    constructor(flow: Any?, kind: Int, block: Any?) {
        this.kind = kind
        this.flow = flow
        this.block = block
    }

    constructor(flow: Flow<Any?>, block: suspend (Any?) -> Boolean) {
        this.kind = 3
        this.flow = flow
        this.block = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val d1 = StatsFlowCollector(collector, 0, block as String)
                (flow as Flow<Any?>).collect(d1)
                return Unit
            }

            1 -> {
                // Runs the start action on a safe collector, then collects the upstream flow.
                val safeCollector = SafeCollector(collector, coroutineContext)
                // releaseIntercepted runs in finally, so it happens even when the start action
                // throws. Upstream is then collected with the original collector, not the safe
                // one.
                try {
                    (flow as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
                (block as Flow<Any?>).collect(collector)
                return Unit
            }

            2 -> {
                // catchImpl returns the exception thrown upstream, or null after normal
                // completion. The handler then runs on the same collector, so it can still emit a
                // fallback.
                val e1 = (flow as Flow<Any?>).catchImpl(collector)
                if (e1 != null) {
                    (block as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, e1)
                }
                return Unit
            }

            3 -> {
                val t = Ref.BooleanRef()
                val g = g_2(t, collector, block as suspend (Any?) -> Boolean)
                (flow as Flow<Any?>).collect(g)
                return Unit
            }

            4 -> {
                val d1 = StatsFlowCollector(block as Serializable, collector, 4)
                try {
                    (flow as Flow<Any?>).collect(d1)
                } catch (e: AbortFlowException) {
                    // Only this collector's own abort ends collection quietly, and aborts owned by
                    // other operators keep propagating. ensureActive then rethrows if the
                    // coroutine was cancelled meanwhile.
                    if (e.owner !== d1) {
                        throw e
                    }
                    coroutineContext.ensureActive()
                }
                return Unit
            }

            5 -> {
                // combineInternal calls the transform with each flow's latest value whenever any
                // flow emits, once all have emitted.
                collector.combineInternal(flow as Array<Flow<Any?>>, H_2.X, x_2(null, block as StateCombiner, 1))
                return Unit
            }

            else -> {
                // Any kind other than 0 to 5 lands here and uses collector kind 7.
                val d1 = StatsFlowCollector(collector, 7, block as AgreementViewModel)
                (flow as Flow<Any?>).collect(d1)
                return Unit
            }
        }
    }
}
