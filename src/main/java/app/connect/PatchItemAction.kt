package app.connect

import androidx.compose.runtime.MutableState
import app.nodes.NodeState

/**
 * Click on a node row: nothing while the row is selected, is the random group or the service is
 * connected; otherwise the node becomes the pending choice and onSelect(index, node) runs;
 * errorState is kept for the caller.
 */
class PatchItemAction(
    private val selected: Boolean,
    private val isAutoRand: Boolean,
    private val onSelect: Function2<*, *, *>,
    private val index: Int,
    private val node: NodeState,
    private val pendingState: MutableState<*>,
    private val connectedState: MutableState<Boolean>,
    private val errorState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The guard returns before any state changes, so a blocked click leaves the pending choice
        // as it was.
        if (selected || isAutoRand || connectedState.value) return
        (pendingState as MutableState<Any?>).value = node
        (onSelect as (Int, NodeState) -> Unit)(index, node)
    }
}
