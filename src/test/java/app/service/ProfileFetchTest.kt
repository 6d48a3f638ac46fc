package app.service

import app.LocalServer
import app.Wait
import app.clash.BridgeHelper
import app.config.ConfigManager
import app.config.ProfileStatus
import app.core.AppContainer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.AppContainerHolder

/**
 * The remote profile: the app's start fetches the remote config from a local server, applying it
 * fetches the profile at its profile_url through the core's fetch, installs it, and the core loads
 * it as the running profile.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFetchTest {
    companion object {
        /**
         * One select group, FETCHED, the only name queryGroupNames must return once this profile
         * runs.
         */
        private const val PROFILE = "proxies: []\nproxy-groups:\n  - name: FETCHED\n    type: select\n    proxies: [DIRECT]\n"
        /**
         * Built with the companion, before serve, so its url can go into the served config.
         */
        private val profileServer = LocalServer { PROFILE }

        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config {
            """{"node_version": "v7", "profile_url": "${profileServer.url}",
                "node_groups": [{"name": "US", "nodes": [{"country": "us", "name": "us-1"}]}]}"""
        }

        /**
         * Closes the profile server after all tests.
         */
        @AfterClass
        @JvmStatic
        fun stop() = profileServer.close()
    }

    @Test
    fun remoteProfileIsFetchedAndLoaded() {
        // Success only after the profile is fetched and installed.
        assertTrue(Wait.until { ConfigManager.profileState.value == ProfileStatus.Success })
        val app = AppContainer.application()
        // The installed file must equal the served text exactly.
        assertEquals(PROFILE, CoreRuntime.profileDir(app).resolve("config.yaml").readText())
        // The prepared version is the served node_version.
        assertEquals("v7", AppContainerHolder(app).preparedVersion)

        Wait.on { CoreRuntime.ensureLoaded(app) }
        assertEquals("v7", CoreRuntime.loadedVersion)
        assertEquals(listOf("FETCHED"), BridgeHelper.queryGroupNames(false))
    }
}
