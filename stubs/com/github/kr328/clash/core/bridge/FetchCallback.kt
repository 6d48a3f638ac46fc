// Stands in for the Clash core's FetchCallback (com.github.kr328.clash.core.bridge), the JNI callback
// of a profile fetch, which no Maven registry serves.
package com.github.kr328.clash.core.bridge

interface FetchCallback {
    fun report(statusJson: String)
    fun complete(error: String?)
}
