/*
 * Selects proxyItem's name in the service session's PROXY group while holding the view model's
 * profile lock, and rolls the UI state back when selection fails.
 */
package app.connect

import app.country.GroupNode
import app.logging.AppLog
import app.nodes.NodeState
import app.status.ServiceBinderHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class PatchSelector(
    private val viewModel: ProfileViewModel,
    private val proxyItem: GroupNode,
    private val itemSnapshot: NodeState?,
    private val selectorResult: ProfilePhase,
) {

    suspend fun run() {
        viewModel.profileLock.withLock {
            val skipApply = true
            if (!skipApply) {
                viewModel.applyGroup(proxyItem)
            }
            // awaitBinder suspends until the binder is available; an exception is logged and, like
            // a null result, counts as failure.
            val success = kotlin.runCatching {
                val binder = ServiceBinderHolder.awaitBinder()
                binder.session.select("PROXY", proxyItem.name)
            }.also { ref ->
                ref.exceptionOrNull()?.let { reason ->
                    AppLog.error(TAG, "patch selector failed [${proxyItem.name}]", reason)
                }
            }.getOrNull() ?: false

            AppLog.log(TAG, "patch selector [${proxyItem.name}] ($success)")

            if (!success) {
                val groupName = proxyItem.name
                val holder = viewModel.state
                // The rollback applies only if the selected node is still this group, so a newer
                // selection made meanwhile is kept; it restores selectorResult and the node
                // matching itemSnapshot's group.
                holder.update { prev ->
                    if (prev.selectedNode?.group?.name == groupName) {
                        prev.copy(
                            profilePhase = selectorResult,
                            selectedNode = viewModel.findNodeState(itemSnapshot?.group, prev.nodeGroups),
                        )
                    } else prev
                }
            }
        }
    }

    companion object {
        private const val TAG = "vpv"
    }
}
