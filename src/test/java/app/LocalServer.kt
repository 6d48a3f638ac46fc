package app

import app.config.RefInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A server on this machine's loopback that answers every GET with [body]. */
class LocalServer(private val body: () -> String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = body().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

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
    }
}
