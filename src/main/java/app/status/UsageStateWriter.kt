/*
 * While UsageStateHolder.state.running is true, counts seconds into ticks through
 * UsageStateCollector.counter. transformLatest cancels the ticker as soon as running changes, so a
 * stop ends the counting.
 */
package app.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

object UsageStateWriter {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun CoroutineScope.writeUsageState() {
        UsageStateHolder.state.running
            .transformLatest<Boolean, Unit> { running ->
                // ticks once a second while usage is running
                if (running) with(PeriodicTicker(this@writeUsageState)) { tick() }
            }
            .collect(UsageStateCollector.counter)
    }
}
