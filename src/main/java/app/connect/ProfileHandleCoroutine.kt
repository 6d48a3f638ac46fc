/*
 * Applies one profile group to the view model and logs each attempt with the view model's hash.
 * Any failure other than cancellation is turned into an Error phase.
 */
package app.connect

import app.logging.AppLog
import app.country.GroupList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ProfileHandleCoroutine(
    private val viewModel: ProfileViewModel,
    private val source: CoroutineScope,
) {
    suspend fun run(profile: GroupList) {
        AppLog.debug("vpv", "handle profile [${viewModel.hashCode()}]")

        try {
            // Any failure here, other than a cancellation thrown while suspended, falls into the
            // catch below.
            viewModel.applyProfile(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLog.error("vpv", "handle profile failed", e)
            // Clears the selected node and the groups along with setting Error, so the UI keeps no
            // nodes from the profile that failed.
            viewModel.state.update {
                it.copy(
                    profilePhase = ProfilePhase.Error,
                    selectedNode = null,
                    nodeGroups = emptyList(),
                )
            }
        }
    }
}
