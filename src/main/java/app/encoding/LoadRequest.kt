package app.encoding

import ads.bridge.AdCallback

/** One load of a placement: its name and the listener the load result goes to. */
class LoadRequest(
    @JvmField val placementName: String,
    @JvmField val listener: AdCallback
)
