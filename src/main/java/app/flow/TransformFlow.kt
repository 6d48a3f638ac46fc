package app.flow

import flowinternal.NO_VALUE
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that passes on upstream values whose [transform] key differs from the previous value's key. */
class TransformFlow<T>(@JvmField val upstream: Flow<T>, @JvmField val transform: (T) -> Any?) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val last = Ref.ObjectRef<Any?>()
        // A fresh ref per collect call means each collection starts with no previous key.
        last.element = NO_VALUE
        upstream.collect(FlowCollectorWrapper(this, last, collector, 0))
    }
}
