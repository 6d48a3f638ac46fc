/*
 * Supplies a lazily computed value chosen by the kind fixed at construction, and runs the matching
 * branch again on every invoke call. Some branches return shared instances or constants, others
 * build a new object on each call, and kind 4 caches its result in a shared holder. Any kind
 * without a branch, including a negative one, falls through to StyleDefaults.value.
 */
package app.nav

import android.content.ComponentName
import app.analytics.AnalyticsHolder
import app.billing.SkuCatalog
import app.billing.SkuItem
import app.collections.ListBuilders
import app.components.ComponentNames
import app.config.ConfigFetcher
import app.features.BasicFeatures
import app.features.ExtraFeatures
import app.features.Feature
import app.graphics.ColorConstants
import app.graphics.ColorUtils
import app.grid.GridPosition
import app.list.ListPosition
import app.platform.AppInstance
import app.routes.AboutRoute
import app.routes.HomeRoute
import app.routes.PremiumRoute
import app.routes.ServersRoute
import app.routes.SettingsRoute
import app.service.AppContainer
import app.style.ColorSet
import app.style.StyleDefaults
import app.event.StringUtils
import app.theme.ThemeDefaults
import com.google.firebase.analytics.FirebaseAnalytics

class LazyValueFactory(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> UploadCallback.instance
        1 -> DefaultState()
        // Kind 2 never returns a value: error throws IllegalStateException with this message each
        // time the value is requested.
        2 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        3 -> ListBuilders.fromArray(arrayOf<Feature>(BasicFeatures.value, ExtraFeatures.value))
        4 -> {
            // Double-checked locking: the unlocked test skips the lock once the instance exists,
            // and the test inside the lock stops two threads that both saw null from each creating
            // one. The application is readied before its context is passed on.
            if (AnalyticsHolder.analytics == null) {
                synchronized(AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        val app = AppInstance.getInstance()
                        app.ensureReady()
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context)
                    }
                }
            }
            AnalyticsHolder.analytics!!
        }

        5 -> ListPosition(0, 0)
        6 -> Unit
        7 -> GridPosition(0, 0)
        8 -> ComponentName(AppContainer.context().packageName, ComponentNames.serviceClass)
        9 -> {
            var debug: String
            run {
                debug = (try {
                    // SystemProperties is reached by reflection and get returns the given empty
                    // default when the property is unset; any failed lookup or non-String result
                    // also becomes an empty string below.
                    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java).invoke(null, "debug.meta", "") as? String
                } catch (t: Throwable) {
                    null
                }) ?: ""
            }
            // true only when the MD5 of the debug.meta system property matches the expected digest
            if (debug.isNotEmpty()) StringUtils.toBytes(debug).digest("MD5").hex() == "30074dfae54faf20a2bc1c4e5fcda21b"
            else false
        }
        10 -> Unit
        11 -> Unit
        12 -> 3
        13 -> HomeRoute.instance
        14 -> ServersRoute.instance
        15 -> SettingsRoute.instance
        16 -> PremiumRoute.instance
        17 -> AboutRoute.instance
        18 -> {
            // Example: a remote value of 1 keeps only items whose freeTrail is true, while 0, a
            // negative value or the 0L default keeps only those whose freeTrail is false.
            val withTrial = (ConfigFetcher.instance.getLong("use_trail_sku", 0L) > 0L)
            (SkuCatalog.items as Iterable<*>).filter { (it as SkuItem).freeTrail == withTrial }
        }
        19 -> null
        // Hex MD5 of the package name; kind 21 hashes the same name with a ":config" suffix, so
        // the two digests come from different inputs.
        20 -> StringUtils.toBytes(AppContainer.context().packageName).digest("MD5").hex()
        21 -> {
            StringUtils.toBytes(AppContainer.context().packageName + ":config").digest("MD5").hex()
        }
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> null
        26 -> ThemeDefaults.value
        // A new ColorSet of twelve colors is built on every call, with four transparent and three
        // unspecified entries taken from ColorConstants.
        27 -> ColorSet(ColorUtils.color(4284612846L), ColorUtils.color(4281794739L), ColorUtils.color(4278442694L), ColorUtils.color(4278290310L), ColorConstants.transparent, ColorConstants.transparent, ColorUtils.color(4289724448L), ColorConstants.transparent, ColorConstants.unspecified, ColorConstants.unspecified, ColorConstants.unspecified, ColorConstants.transparent)
        28 -> 1.0f
        else -> StyleDefaults.value
    }
}
