package ads.bridge

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The caller's layout for a native ad: [b] inflates the root into the container and fills the
 * slots, any of which may stay null (media holder, title, description, CTA, icon, domain, warning,
 * ad source).
 */
abstract class NativeAdLayout : NativeAdBinder {
    @JvmField var b: View? = null
    @JvmField var c: View? = null
    @JvmField var d: View? = null
    @JvmField var e: View? = null
    @JvmField var f: View? = null
    @JvmField var g: View? = null
    @JvmField var h: View? = null
    @JvmField var i: View? = null

    /**
     * Must return a non-null View. The slot fields stay null unless an implementation sets them.
     */
    abstract fun b(activity: Activity, container: ViewGroup): View
}
