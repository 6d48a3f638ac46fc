/*
 * Builds debug-panel objects for DebugActivity according to mode. Mode 0 builds from the
 * application context, mode 1 builds from the activity, and any other mode builds a composed
 * panel.
 */
package ads.debugpanel

import androidx.recyclerview.widget.LinearLayoutManager
import app.debugpanel.DebugActivity
import com.yandex.mobile.ads.features.debugpanel.ui.a_2
import com.yandex.mobile.ads.impl.dh2
import com.yandex.mobile.ads.impl.hw
import com.yandex.mobile.ads.impl.rh2
import com.yandex.mobile.ads.impl.uw
import com.yandex.mobile.ads.impl.vx
import com.yandex.mobile.ads.impl.xx

class DebugPanelFactory(private val owner: DebugActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> uw(owner.applicationContext)
        1 -> vx(owner)
        else -> createPanel()
    }

    /**
     * Builds the parts in dependency order, because dh2 needs generator3 and uw, hw also needs
     * generator4, and all of them go into xx.
     */
    private fun createPanel(): Any {
        val buildConfig = owner.viewModel()
        val generator3 = a_2(buildConfig)
        // Reading controllerLazy.value creates the controller on first use.
        val uw = (owner.controllerLazy.value as uw).a()
        val store = LinearLayoutManager(owner)
        val generator4 = dh2(generator3, uw)
        val formattedLength = rh2()
        val generator5 = hw(generator3, uw, generator4, formattedLength)
        return xx(owner, generator3, uw, store, generator5)
    }
}
