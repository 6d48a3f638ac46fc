package app.config

import app.Wait
import ads.bridge.AdManager
import ads.bridge.PlacementRegistry
import app.LocalServer
import app.billing.SkuCatalog
import app.core.AppContainer
import app.service.CoreRuntime
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Remote config: Firebase (the stand-in) fails, the manual store fetches from a local server, and
 * applying the values sets the server groups, the SKU catalog and, through the ad loader, the ad
 * placements, and installs the raw profile (profile_raw, read back through the files provider).
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * Raw fields are carried as Base64 of their text.
     */
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    private val profile = "proxies: []\nproxy-groups:\n  - name: RAW\n    type: select\n    proxies: [DIRECT]\n"

    private val values = """{
        "node_version": "r1", "profile_raw": "${b64(profile)}",
        "node_groups": [{"name": "US", "nodes": [{"country": "us", "name": "us-1"}]},
                        {"name": "JP", "nodes": [{"country": "jp", "name": "jp-1"}]}],
        "sku_config_raw": "${b64("""[{"product_id": "vip_year", "title": "Year", "description": "d",
            "price_text": "$9.99", "price_micros": 9990000, "currency_code": "USD", "period_days": 365}]""")}",
        "abi_config_raw": "${b64("""{"platform": {"name": "mock"},
            "placements": [{"name": "3001", "format": "interstitial"}]}""")}"
    }"""

    @Test
    fun manualFallbackIsFetchedAndApplied() {
        LocalServer { values }.use { server ->
            RefInfo.endpoint = server.url
            Wait.on { ConfigFetcher.fetch() }
            // Applied after the fetch so the values come from the local server; the ad loader then
            // sets the placements from abi_config_raw.
            ConfigManager.applyConfig()
            (app.core.AppContainer.application() as app.core.MainApplication).adLoader()
        }
        assertEquals(listOf("US", "JP"), ConfigManager.nodeGroups.value.groups.map { it.name })
        assertEquals("Year", SkuCatalog.findSku("vip_year")?.title)
        assertNotNull(PlacementRegistry.metadataMap["3001"])
        assertEquals("mock", AdManager.configFlow.value?.platform?.name)
        // The profile is installed asynchronously, so the test waits for Success before reading
        // the file.
        assertTrue(Wait.until { ConfigManager.profileState.value == ProfileStatus.Success })
        // config.yaml must match the decoded profile_raw exactly.
        assertEquals(profile, CoreRuntime.profileDir(AppContainer.application()).resolve("config.yaml").readText())
    }
}
