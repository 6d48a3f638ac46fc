package ads.bridge

import android.view.ViewGroup

/** Supplies the container a banner or native ad is added to. */
interface ParentViewProvider {
    fun getParent(): ViewGroup?
}
