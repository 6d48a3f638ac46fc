package app.connect

import app.config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ProfileCollectCoroutine(
    private val viewModel: ProfileViewModel,
) {
    suspend fun run(source: CoroutineScope) {
        // Each profile emitted by the config flow is passed to the handler
        val handleWorker = ProfileHandleCoroutine(viewModel, source)
        // collectLatest cancels the running handler when a newer profile arrives, so only the
        // latest profile finishes applying.
        FlowTransform(ConfigManager.nodeGroups, 1).collectLatest { profile -> handleWorker.run(profile) }
    }
}
