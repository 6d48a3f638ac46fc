/*
 * Makes sure a node is selected before refreshing it by key.
 */
package app.connect

suspend fun ProfileViewModel.resumeRetry(key: String) {
    if (stateFlow.value.selectedNode == null) {
        selectNode()
    }
    refreshNode(key)
}
