/*
 * Logs a debug line, then has the view model refresh node health.
 */
package app.connect

import app.logging.AppLog

suspend fun refreshNodeStates(viewModel: ProfileViewModel) {
        AppLog.debug("vpv", "requestRefreshNodeState")
        viewModel.refreshNodeHealth()
}
