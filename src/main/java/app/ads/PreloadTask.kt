/*
 * Awaits the profile, then the node, and yields whatever awaitNode returns.
 */
package app.ads

import app.connect.ProfileViewModel

internal suspend fun preloadTask(
    profile: ProfileViewModel
) = run {
    profile.awaitProfile()
    profile.awaitNode()
}
