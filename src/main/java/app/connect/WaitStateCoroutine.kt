/*
 * Does nothing of its own: it suspends only while selectNode runs.
 */
package app.connect

suspend fun ProfileViewModel.waitState() {
    selectNode()
}
