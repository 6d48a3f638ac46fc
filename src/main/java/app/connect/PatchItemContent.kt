/*
 * Draws one node row in a lazy list, reading the node at index from itemsState and building a
 * PatchItemAction as its click handler, which also receives the pending, connected and error
 * states.
 */
package app.connect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.NodeHealth
import app.nodes.NodeState
import app.ui.NodeRow

class PatchItemContent(
    viewModel: ProfileViewModel,
    private val connectedState: MutableState<Boolean>,
    private val pendingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val itemsState: State<List<NodeState>>,
    private val selectedNameState: State<String?>,
    private val onSelect: Function2<*, *, *>,
) {

    @Composable
    fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val node = itemsState.value[index]

        val selected = node.group.name == selectedNameState.value
        val isAutoRand = node.group.name == "AUTO_RAND"
        val connected = connectedState.value
        // Rows are enabled only when disconnected, not already selected and not the AUTO_RAND
        // group; for example a disconnected, unselected ordinary node is enabled.
        val enable = if (connected || selected || isAutoRand) false else true

        val modifier = Modifier.fillMaxWidth(1f).height(48.dp).padding(horizontal = 16.dp, vertical = 8.dp)

        // Falls back from the current health to the first history entry, then to CHECKING when the
        // history is empty.
        val health = node.health ?: if (node.healthHistory.isNotEmpty()) node.healthHistory.first() else NodeHealth.CHECKING
        // The action is rebuilt only when one of these keys changes.
        val onClick = remember(selected, connectedState, isAutoRand, onSelect, index, node) {
            PatchItemAction(selected, isAutoRand, onSelect, index, node, pendingState, connectedState, errorState)
        }

        NodeRow(modifier, node, health, selected, enable, onClick)
    }
}
