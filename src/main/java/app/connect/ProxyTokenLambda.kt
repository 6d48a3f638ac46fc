/*
 * Gets the service proxy and returns the result of its remote link call for "PROXY" with
 * RemoteProxy.Default, typed as Any.
 */
package app.connect

import app.service.remote.RemoteProxy
import app.status.ServiceBinderHolder
import kotlinx.coroutines.CoroutineScope

internal class ProxyTokenLambda {
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val proxy = ServiceBinderHolder.getProxy()
        val token = proxy.remote().link("PROXY", RemoteProxy.Default)
        return token
    }
}
