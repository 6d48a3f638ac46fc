package remote

import app.core.AppContainer
import app.service.CoreRuntime
import kotlinx.coroutines.flow.first
import service.ServiceController
import store.AppContainerHolder

/** The VPN runtime's profile loading: the installed profile goes into the Clash core. */
object AdFactory {
    /** Loads the installed profile when its version differs from the core's; true when it did. */
    suspend fun applyProfile(owner: ServiceController, profileName: String): Boolean {
        val context = AppContainer.context()
        val version = AppContainerHolder(context).preparedVersion
        // The first load always happens, since loadedName starts null. After that, equal versions
        // skip it: prepared 3 and loaded 3 give false.
        if (CoreRuntime.loadedName != null && version == CoreRuntime.loadedVersion) return false
        CoreRuntime.load(context, profileName)
        return true
    }

    /** Suspends until the core has loaded the named profile. */
    suspend fun waitProfileLoaded(profileName: String) {
        // This waits for an emission equal to profileName and skips any other name.
        CoreRuntime.loaded.first { it == profileName }
    }
}
