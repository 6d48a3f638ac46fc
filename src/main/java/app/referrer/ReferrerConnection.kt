/*
 * Keeps one shared Install Referrer client and turns its callback-based setup into a suspending
 * connect. The listener writes each setup result or disconnect into a state flow. connect starts
 * the client and then suspends until that flow leaves SERVICE_DISCONNECTED. The companion's
 * started and client accessors forward to the shared instance, and events wraps ReferrerFlowJob
 * over that instance in a cold flow.
 */
package app.referrer

import app.core.AppContainer
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first

class ReferrerConnection {
    companion object {
        /**
         * This single instance is used by every companion accessor and by events(), so the client
         * and the connection state are shared.
         */
        val shared = ReferrerConnection()

        val started: AtomicBoolean get() = shared.started

        var client: InstallReferrerClient?
            get() = shared.referrerClient
            set(value) {
                shared.referrerClient = value
            }

        /** One Result<RefInfo>: the saved referrer, or the one fetched from Play and saved. */
        fun events(): Flow<Result<RefInfo>> = flow { ReferrerFlowJob(shared).run(this) }
    }
    
    val started = AtomicBoolean(false)
    var referrerClient: InstallReferrerClient? = null

    /**
     * The state starts as SERVICE_DISCONNECTED, which connect treats as no answer yet.
     */
    private val connectState = MutableStateFlow(InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED)

    private val listener = object : InstallReferrerStateListener {
        override fun onInstallReferrerServiceDisconnected() {
            // When the service drops, the state goes back to disconnected, so the next connect
            // runs setup again.
            connectState.value = InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Every setup response, whether OK or an error code, is stored here and releases the
            // wait in connect.
            connectState.value = responseCode
        }
    }

    suspend fun connect(): Result<Unit> {
        // If already connected, the existing client is reused without restarting.
        if (connectState.value == InstallReferrerClient.InstallReferrerResponse.OK) {
            return Result.success(Unit)
        }
        // An earlier setup ended with an error code, so that connection is closed, ignoring
        // anything it throws, and the state is reset. Without the reset, the wait below would
        // return the old code at once.
        if (connectState.value != InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED) {
            runCatching {
                referrerClient!!.endConnection()
            }
            connectState.value = InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED
        }
        (referrerClient ?: InstallReferrerClient.newBuilder(AppContainer.context()).build().also { referrerClient = it })
            .startConnection(listener)
        // wait until the listener reports a setup result
        val code = connectState.first { it != InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED }
        // Any code other than OK becomes a failure that carries the code in its message.
        return if (code == InstallReferrerClient.InstallReferrerResponse.OK) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("connectState: $code"))
        }
    }
}
