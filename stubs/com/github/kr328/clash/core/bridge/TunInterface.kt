// Stands in for the Clash core bridge's TunInterface (built from the Clash core module, Go + JNI; no registry
// serves it): the core asks the app to protect a socket from the VPN and to find the uid owning a connection.
package com.github.kr328.clash.core.bridge

interface TunInterface {
    fun markSocket(fd: Int)

    fun querySocketUid(protocol: Int, source: String, target: String): Int
}
