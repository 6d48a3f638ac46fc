/*
 * Loads placement "1001" through loadAd and passes the ConfigManager autoload setting explicitly,
 * so the null fallback inside loadAd is never used.
 */
package app.ads

import ads.bridge.AdListenerAdapter
import android.content.Context
import androidx.lifecycle.LifecycleOwner as y_2
import app.config.ConfigManager

internal suspend fun loadAdTask(
    vm: AdViewModel,
    context: Context,
    lifecycleOwner: y_2
) = vm.loadAd(
    context, "1001",
    AdListenerAdapter(context, 2),
    lifecycleOwner,
    ConfigManager.isAbiAutoloadEnabled()
)
