package app

import app.config.RefInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64

/** A server on this machine's loopback that answers every GET with [body]. */
class LocalServer(private val body: () -> String) : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port, and url reads back the chosen one.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = body().toByteArray()
            // The length is the byte count, which differs from the string length for non-ASCII
            // bodies.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * Stops at once, without waiting for exchanges in progress.
     */
    override fun close() = server.stop(0)

    companion object {
        /**
         * Serves [body] as the remote config at the manual store's endpoint. Called before the
         * application starts (@BeforeClass), its start-up fetch reads it; the server lasts as long
         * as the test class's JVM.
         */
        fun config(body: () -> String) {
            RefInfo.endpoint = LocalServer(body).url
        }

        // Remote config whose ad config puts the placements (name to format) on the Mock network.
        fun mockAds(vararg placements: Pair<String, String>): String {
            val list = placements.joinToString { (name, format) -> """{"name": "$name", "format": "$format"}""" }
            val abi = """{"platform": {"name": "mock"}, "placements": [$list]}"""
            // The ad config travels as the Base64 of its JSON inside the outer JSON.
            return """{"abi_config_raw": "${Base64.getEncoder().encodeToString(abi.toByteArray())}"}"""
        }
    }
}
