package app.connect

import app.res.NodeState

/**
 * isLimitActive defaults to true, so the limit column in CardContent shows unless a caller turns
 * it off.
 */
data class VpUiState(
    val connection: ConnectionState,
    val profilePhase: ProfilePhase,
    val selectedNode: NodeState?,
    val nodeGroups: List<Any>,
    val showConnectingInterim: Boolean,
    val showNoCreditDialog: Boolean,
    val isLimitActive: Boolean = true
)
