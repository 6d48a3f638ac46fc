/*
 * Handles a tap on the connect button: it reads the current UI state, sums the remaining duration
 * on Dispatchers.Default, and logs the tap with its direction and the remaining time. If nothing
 * is connected and no duration remains, it sets showNoCreditDialog and returns. Otherwise the
 * result of connectVpn(wantOpen) decides what happens: a failure may show a toast and is logged, a
 * returned intent is launched through vpnProfileLauncher, a non-empty message is shown as a toast,
 * and a clean start sets syncing.
 */
package app.connect

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import app.analytics.Analytics
import app.state.isVpnActive
import app.ads.VpnException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.connectClick(
    vpnProfileLauncher: ActivityResultLauncher<Intent>,
    context: Context,
) {
    val currentState = stateFlow.value
    val remainDuration = withContext(Dispatchers.Default) { durationSum() }
    val isConnected = isVpnActive(currentState)
    val wantOpen = !isConnected
    Analytics.logEvent("connect_click", mapOf(Pair("what", if (isConnected) "stop" else "start"), Pair("remain", remainDuration)))

    // Only a start is blocked by zero credit. A stop goes ahead even when remainDuration is 0, and
    // the Long.MAX_VALUE returned for unlimited never blocks.
    if (!isConnected && remainDuration <= 0L) {
        Analytics.logEvent("connect_err", mapOf(Pair("err_code", "no_credit")))

        state.update { it.copy(showNoCreditDialog = true) }
        return
    }

    val connectionResult = connectVpn(wantOpen)
    when {
        connectionResult.isFailure -> {
            // A failure that is not a VpnException shows no toast but is still logged, and its
            // err_msg is the string "null".
            val e = connectionResult.exceptionOrNull() as? VpnException
            e?.let {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
            Analytics.logEvent(
                "connect_err", mapOf(
                    Pair("err_code", "bad_state"),
                    Pair("err_msg", e?.message.toString()),
                )
            )
        }

        else -> {
            val (errMsg, vpnProfileIntent) = connectionResult.getOrThrow()

            if (vpnProfileIntent != null) {
                Analytics.logEvent(
                    "connect_err", mapOf(Pair("err_code", "perm_require"))
                )
                vpnProfileLauncher.launch(vpnProfileIntent)
            } else if (errMsg.isNotEmpty()) {
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show()
            } else if (!isConnected) {
                Analytics.logEvent("connect_suc", emptyMap())
                setSyncing(true)
            }
        }
    }
}
