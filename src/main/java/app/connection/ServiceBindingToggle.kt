/*
 * This collects a Boolean stream: true binds TunnelService through ServiceBinderHolder and false
 * unbinds it. The first true value in the process also builds the install-referrer client, using
 * two compare-and-set flags so this happens only once.
 */
package app.connection

import android.content.Intent
import app.achievement.FlagHolder
import app.logging.AppLog
import app.core.AppContainer as AppContextHolder
import app.referrer.ReferrerConnection
import app.service.TunnelService
import app.status.ServiceBinderHolder
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.flow.FlowCollector

// Binds the tunnel service when the collected value is true and unbinds it otherwise
object ServiceBindingToggle: FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // Only the first true emission enters this block. Later binds skip the referrer setup
            // entirely.
            if (FlagHolder.initialized.compareAndSet(false, true)) {
                val referrer = ReferrerConnection
                val application = AppContextHolder.application()
                if (referrer.started.compareAndSet(false, true)) {
                    // An existing client is kept, and a new one is built only when the field is
                    // null.
                    referrer.client = referrer.client ?: InstallReferrerClient.newBuilder(application).build()
                }
                // FirstConnectTask (declared nowhere) is the install attribution that uses this
                // client; MainApplication already launches it at start (preloadLambda).
            }
            val holder = ServiceBinderHolder
            runCatching {
                // A null context throws here, and that is caught and logged as "bind error".
                val context = holder.context!!
                context.bindService(Intent(holder.context!!, TunnelService::class.java), holder.connection, 1)
                AppLog.info("pxy", "bind success")
            }.exceptionOrNull()?.let {
                AppLog.error("pxy", "bind error", it)
            }
        } else {
            val holder = ServiceBinderHolder
            runCatching {
                holder.context!!.unbindService(holder.connection)
                AppLog.info("pxy", "unbind success")
            }.exceptionOrNull()?.let {
                AppLog.error("pxy", "unbind error", it)
            }
            // The binder state is cleared even when the unbind failed, so callers always see no
            // binder after a false value.
            holder.binderState.value = null
        }
    }
}
