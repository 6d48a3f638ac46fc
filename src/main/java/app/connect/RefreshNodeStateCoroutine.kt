package app.connect

suspend fun refreshNodeStates(viewModel: ProfileViewModel) {
        // Logs under the shared "vpv" tag before delegating the health refresh.
        AppLog.debug("vpv", "requestRefreshNodeState")
        viewModel.refreshNodeHealth()
}
