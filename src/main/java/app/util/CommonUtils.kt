package app.util

import java.net.InetAddress
import java.net.InetSocketAddress

object CommonUtils {
    /**
     * Parses "host:port" or "[v6-host]:port" as the Clash core writes a connection's ends; the host
     * is a numeric address, so nothing is looked up. Anything else gives null.
     */
    @JvmStatic
    fun parseSocketAddress(text: String): InetSocketAddress? {
        // The last colon is used so that an IPv6 host keeps its own colons. No colon, or a colon
        // at index 0, leaves no host.
        val colon = text.lastIndexOf(':')
        if (colon <= 0) return null
        val host = text.substring(0, colon).removePrefix("[").removeSuffix("]")
        val port = text.substring(colon + 1).toIntOrNull() ?: return null
        // The host must start with a digit or contain a colon, so getByName only ever gets a
        // literal. Example: "[::1]:53" gives host "::1" and port 53.
        if (port !in 0..65535 || host.isEmpty() || !(host[0].isDigit() || host.contains(':'))) return null
        return try {
            InetSocketAddress(InetAddress.getByName(host), port)
        } catch (e: Exception) {
            null
        }
    }
}
