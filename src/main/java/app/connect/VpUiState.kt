package app.connect

import app.nodes.NodeState

/**
 * isLimitActive defaults to true, so the limit column in CardContent shows unless a caller turns
 * it off.
 */
data class VpUiState(
    val connection: ConnectionKind,
    val profilePhase: ProfilePhase,
    val selectedNode: NodeState?,
    val nodeGroups: List<NodeState>,
    val showConnectingInterim: Boolean,
    val showNoCreditDialog: Boolean,
    val isLimitActive: Boolean = true,
    // Main-screen flags (read as ProfileUiState by the lowered home screen): the fast ad path, which
    // skips the consent ad, and the credit offer dialog.
    val isImagePathFast: Boolean = false,
    val showAdCreditDialog: Boolean = false
)
