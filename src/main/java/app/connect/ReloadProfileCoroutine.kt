/*
 * Waits for the service binder, then loads the profile named by the group, with a null name
 * becoming an empty string.
 */
package app.connect

import app.country.GroupList
import app.status.ServiceBinderHolder

suspend fun reloadProfile(profileRepository: GroupList) {
        val binder = ServiceBinderHolder.awaitBinder()
        val payLoadMode = profileRepository.name.orEmpty()
        binder.loadProfile(payLoadMode)
}
