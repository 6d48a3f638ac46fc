package ads.bridge

import android.content.Context

/** The show request's sink: the caller's listener, whether to load again afterwards, and the context for that load. */
class ShowData {
    var listener: AdPlacementListener? = null
    var autoLoad: Boolean = false
    /**
     * Needed for autoLoad: with a null context, no reload happens.
     */
    var context: Context? = null
}
