// Stands in for the smartdigimkt ad SDK's player listener (bundled SDK, no registry serves it).
package com.smartdigimkt.player

interface PlaybackListener {
    fun onPlaybackError()
    fun onPlaybackEnd()
}
