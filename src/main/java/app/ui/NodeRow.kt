package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connect.LanguageCardContent
import app.nodes.NodeState

/**
 * One row of the node list: flag, country, health dots and the group's health; the selected row
 * carries the trailing mark. Clicks reach onClick only while the row is enabled.
 */
@Composable
fun NodeRow(
    modifier: Modifier,
    node: NodeState,
    health: NodeHealth,
    selected: Boolean,
    enable: Boolean,
    onClick: () -> Unit
) {
    // clickable covers the whole Box. A disabled row drops taps and press feedback but draws the
    // same as an enabled one.
    Box(modifier.clickable(enabled = enable, onClick = onClick)) {
        LanguageCardContent(48.dp, node, health, selected)
    }
}
