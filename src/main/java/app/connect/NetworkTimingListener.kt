/*
 * Measures OkHttp's DNS, connect, TLS and request phases for calls on the client it is attached
 * to. Each start event stamps a field and the matching end event turns it into a duration, so the
 * fields hold the latest measurement per phase.
 */
package app.connect

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

class NetworkTimingListener : EventListener() {
    @JvmField var dnsStartMs: Long = 0
    @JvmField var connectStartMs: Long = 0
    @JvmField var tlsStartMs: Long = 0
    @JvmField var requestStartMs: Long = 0

    /**
     * A phase the latest call skipped, such as connecting over a pooled connection, keeps an
     * earlier duration, or 0 if it never ran.
     */
    @JvmField var dnsDurationMs: Long = 0
    @JvmField var connectDurationMs: Long = 0
    @JvmField var tlsDurationMs: Long = 0
    @JvmField var requestDurationMs: Long = 0

    override fun dnsStart(call: Call, domainName: String) { dnsStartMs = System.currentTimeMillis() }
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) { dnsDurationMs = System.currentTimeMillis() - dnsStartMs }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) { super.connectStart(call, inetSocketAddress, proxy); connectStartMs = System.currentTimeMillis() }
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) { super.connectEnd(call, inetSocketAddress, proxy, protocol); connectDurationMs = System.currentTimeMillis() - connectStartMs }
    /**
     * A failed connect records no duration, so connectDurationMs keeps its previous value.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) { super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe) }

    override fun secureConnectStart(call: Call) { tlsStartMs = System.currentTimeMillis() }
    override fun secureConnectEnd(call: Call, handshake: Handshake?) { tlsDurationMs = System.currentTimeMillis() - tlsStartMs }

    override fun requestHeadersStart(call: Call) { requestStartMs = System.currentTimeMillis() }
    /**
     * Spans from sending request headers to receiving response headers, so server processing time
     * is included.
     */
    override fun responseHeadersEnd(call: Call, response: Response) { requestDurationMs = System.currentTimeMillis() - requestStartMs }
}
