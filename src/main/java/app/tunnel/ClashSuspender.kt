package app.tunnel

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import app.logging.AppLog
import com.github.kr328.clash.core.bridge.Bridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * The core's suspend: while the VPN service runs the core is suspended when the screen goes off
 * and resumed when it comes on; when the runtime ends it is resumed (NativeSuspendSuspend).
 */
class ClashSuspender(service: Service) : ServiceBase(service) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(): Any? {
        // Without a PowerManager the screen counts as on, so the core starts resumed.
        val interactive = service.getSystemService(PowerManager::class.java)?.isInteractive ?: true
        // The current screen state is applied before the receiver is registered, so the core is
        // right before any broadcast arrives.
        Bridge.nativeSuspend(!interactive)
        // CONFLATED keeps only the newest action, so after a quick off and on only the last one is
        // applied.
        val screen = Channel<String>(Channel.CONFLATED)
        register(object : BroadcastReceiver() {
            // The clean-up's last call has no intent.
            override fun onReceive(context: Context?, intent: Intent?) {
                // trySend never suspends, so onReceive returns at once on the main thread.
                intent?.action?.let { screen.trySend(it) }
            }
        }, IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) })
        try {
            while (true) {
                when (screen.receive()) {
                    Intent.ACTION_SCREEN_ON -> {
                        Bridge.nativeSuspend(false)
                        AppLog.debug("tun", "Clash resumed")
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        Bridge.nativeSuspend(true)
                        AppLog.debug("tun", "Clash suspended")
                    }
                }
            }
        } finally {
            // Resumes the core even when cancelled, so it is never left suspended after the
            // service stops.
            withContext(NonCancellable, NativeSuspendSuspend(2, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
