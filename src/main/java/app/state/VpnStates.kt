package app.state

import app.connect.ConnectionKind
import app.connect.VpUiState

// The tunnel service reports itself running.
fun isConnected(state: VpUiState): Boolean = state.connection == ConnectionKind.Connected

// The VPN is on, so a click on the connect button stops it.
fun isVpnActive(state: VpUiState): Boolean = isConnected(state)
