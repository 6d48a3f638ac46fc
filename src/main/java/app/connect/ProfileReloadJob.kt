/*
 * Runs NetworkStateFetcher on the IO dispatcher and returns its result cast to NodeInfo; any other
 * result type throws ClassCastException.
 */
package app.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import node.NodeInfo

class ProfileReloadJob(private val viewModel: NetworkStateViewModel) {
    suspend fun run(): NodeInfo {
        return withContext(Dispatchers.IO, NetworkStateFetcher(viewModel, null) as suspend CoroutineScope.() -> Any?) as NodeInfo
    }
}
