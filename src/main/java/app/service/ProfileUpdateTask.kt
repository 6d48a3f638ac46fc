/*
 * Suspends until AdFactory reports the named profile loaded.
 */
package app.service

import remote.AdFactory

internal suspend fun ProfileUpdateTask(profileName: String) {
    AdFactory.waitProfileLoaded(profileName)
}
