/*
 * Reports whether the VPN service has a current profile, both by asking the content provider
 * directly and by listening for the server-running broadcast. getOnServerRunningChangedFlow
 * registers a receiver when collected and emits one intent carrying the queried state. It then
 * forwards each received broadcast until the collection ends and the receiver is unregistered.
 */
package app.status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import app.logging.AppLog as Logger
import app.provider.ProviderContract

class StatusClient(val context: Context) {

  fun getOnServerRunningChangedFlow(): Flow<Intent> {

        // Unlimited capacity means trySend from the receiver never fails for lack of room.
        val mChannel = Channel<Intent>(Channel.UNLIMITED)
        // forwards every received broadcast into the channel
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mChannel.trySend(intent)
            }
        }
        val bootFlow = flow {
            withContext(Dispatchers.Main.immediate) {
                ContextCompat.registerReceiver(context, broadcast, IntentFilter(ProviderContract.ACTION_SERVER_RUNNING_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
            // The receiver is registered before this query, so a change that lands during the
            // query still arrives afterwards as a broadcast.
            emit(withContext(Dispatchers.IO) {
                Intent(ProviderContract.ACTION_SERVER_RUNNING_CHANGED)
                    .putExtra(ProviderContract.EXTRA_RUNNING, currentProfileState())
            })

            while (mChannel.isClosedForReceive.not()) {
                emit(mChannel.receive())
            }
        }
        return bootFlow.onCompletion {
            context.unregisterReceiver(broadcast)
            mChannel.close()
        }
    }

    /**
     * Calls the provider's currentProfile method and answers true only if the result carries a
     * non-null name; a null result or any exception gives false.
     */
    fun currentProfileState(): Boolean {
        var n: String? = null
        try {
            val r = context.contentResolver.call(
                Uri.Builder().scheme("content").authority(ProviderContract.AUTHORITY)
                    .build(), "currentProfile", null, null
            )
            n = r?.getString("name")

        } catch (e: Exception) {
            Logger.error("Query current profile: $e", e)
        }
        return n != null
    }

    fun hasCurrentProfile(): Boolean = currentProfileState()

    // The VPN service runs (it has a current profile).
    fun isEnabled(): Boolean = currentProfileState()

}
