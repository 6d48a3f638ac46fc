/*
 * Routes one collected value to the collector's target by its kind, casting both to the types that
 * kind expects. A value or target of the wrong type throws ClassCastException. Kind 7 is the only
 * branch that ends collection itself, by throwing CancellationException after its run.
 */
package app.achievement

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import ads.bridge.AdListenerAdapter
import ads.bridge.AdManager
import app.ads.AdViewModel
import app.adsettings.MobileAdsSettingManager
import app.adsettings.SettingsUpdate
import app.adsettings.UpdateReason
import app.async.OnceRunnable
import app.billing.BillingError
import app.billing.ProductFlowLoading
import app.billing.PurchaseCancelled
import app.billing.PurchaseResult
import app.billing.PurchaseSuccess
import app.billing.SkuCatalog
import app.callback.ActivityCallback
import app.config.ConfigFetcher
import app.config.ConfigManager
import app.connect.ProfileViewModel
import app.connect.RemoteCreator
import app.credit.CreditViewModel
import app.encoding.ParcelEncoder
import app.log.AppLog
import app.network.ConnectedState
import app.network.ConnectionMonitor
import app.paywall.ErrorState
import app.paywall.IdleState
import app.paywall.PaywallViewModel
import app.paywall.PurchasingState
import app.paywall.SuccessState
import app.reward.CreditItem
import app.service.AppPreferences
import app.service2.ConfigStore
import app.widget.FloatSink
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * The kinds of [EventCollector] whose targets are not in the build yet (moved out of its emit):
 * 4 float sink, 5 profile state, 6 connection refresh, 7 once action, other ads settings.
 */
suspend fun EventCollector.emitOtherKind(value: Any?) {
        when (kind) {
            4 -> {
                // Any Number is accepted and narrowed to Float before it is set.
                val value = (value as Number).toFloat()
                (target as FloatSink).state.set(value)
            }
            5 -> {
                val value = value as Boolean
                val target = target as ProfileViewModel
                // The state is copied with Connected or Disconnected as the copy's first property,
                // under update's compare-and-set retry.
                target.state.update { it.copy(if (value) RemoteCreator.Connected else RemoteCreator.Disconnected) }
            }
            6 -> {
                value as Unit
                val monitor = target as ConnectionMonitor
                // A refresh is asked for only while the monitor is not connected, so repeated
                // signals while connected do nothing.
                if (monitor.status.current() !is ConnectedState) {
                    monitor.refresh(true)
                }
            }
            7 -> {
                // False values are ignored; the first true runs the action once, and the thrown
                // CancellationException stops this collector.
                if (value as Boolean) {
                    (target as OnceRunnable).run()
                    throw CancellationException("done")
                }
            }
            else -> {
                val action = value as SettingsUpdate
                val target = target as MobileAdsSettingManager
                // The full update is stored, while update only gets its payload key and the reason
                // GENERAL.
                target.pending = action
                target.update(action.payload.key, UpdateReason.GENERAL)
            }
        }
}
