// Stands in for the smartdigimkt ad SDK's video player view (bundled SDK, no registry serves it): the event
// callback, the ad info's end behaviour and endcard, and the two end screens.
package video

open class VideoPlayerView {
    fun interface EventCallback {
        fun onEvent(code: Int, payload: String)
    }

    open class AdInfo {
        open fun endBehavior(): Int = 0
        open fun endcard(): Any? = null
    }

    @JvmField var eventCallback: EventCallback? = null
    @JvmField var adInfo: AdInfo = AdInfo()

    open fun showVideoEndCover() {}

    open fun showEndcard(endcard: Any?) {}
}
