/*
 * Packs three unrelated callbacks into one function object, chosen by kind. Kind 0 folds the next
 * drag snapshot from a fling controller into shared refs during a fling step. Kind 1 builds and
 * configures a WebView for a holder. Kind 2 routes a navigation back-stack entry together with the
 * earlier entries that have not been routed yet. The six untyped fields are cast differently for
 * each kind, so every constructor call must pass its arguments in the order that the chosen branch
 * expects. The secondary constructor fixes that order for kind 2.
 */
package app.core2

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout
import app.collections2.EntryRouter
import app.navigation.NavBackStackEntry
import app.web.WebChromeHandler
import app.web.WebClientHandler
import app.web.WebViewHolder
import kotlin.jvm.internal.Ref

internal class CompositeLambda(
    private val payload: Any?,
    private val state: Any?,
    private val holder: Any?,
    private val extra: Any?,
    private val flag: Any?,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Maps payload to the list, state to the index ref, holder to the router, extra to the bundle
     * and flag to the flag, which is where branch 2 casts each of them.
     */
    constructor(
        flag: Ref.BooleanRef,
        list: ArrayList<NavBackStackEntry>,
        indexRef: Ref.IntRef,
        router: EntryRouter,
        bundle: Bundle?,
    ) : this(list, indexRef, router, bundle, flag, 2)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val metrics = p1 as Float
                val controller = payload as FlingController
                val snapshot = FlingController.snapshotOf(controller.snapshots)
                if (snapshot != null) {
                    controller.record(snapshot)
                    // The merged result is written back into the shared ref, so the next
                    // invocation merges onto it rather than onto the older snapshot.
                    val merged = (state as Ref.ObjectRef<DragSnapshot>).element.merge(snapshot).also {
                        (state as Ref.ObjectRef<DragSnapshot>).element = it
                    }
                    val dims = extra as Dimensions
                    val pixels = dims.toPixels(dims.toUnits(merged.delta))
                    (holder as Ref.FloatRef).element = pixels
                    (flag as Ref.BooleanRef).element = !isNearZero(pixels - metrics)
                }
                // Returns true only when the controller had a snapshot to consume; otherwise the
                // refs are left untouched.
                return snapshot != null
            }
            1 -> {
                val context = p1 as Context
                val webView = WebView(context)
                (payload as (WebView) -> Unit).invoke(webView)
                webView.layoutParams = state as FrameLayout.LayoutParams
                val saved = (holder as WebViewHolder).savedState
                if (saved != null) {
                    webView.restoreState(saved)
                }
                webView.webChromeClient = extra as WebChromeHandler
                webView.webViewClient = flag as WebClientHandler
                (holder as WebViewHolder).view.value = webView
                return webView
            }
            else -> {
                val entry = p1 as NavBackStackEntry
                (flag as Ref.BooleanRef).element = true
                val list = payload as ArrayList<NavBackStackEntry>
                val index = list.indexOf(entry)
                // Entries up to and including this one that were not handed out yet
                val related = if (index != -1) {
                    val start = (state as Ref.IntRef).element
                    val end = index + 1
                    // Requires index + 1 to be at least the stored start. For example, with the
                    // start ref at 2 and the entry at index 4, entries 2 to 4 are passed and the
                    // ref moves to 5, so the next call starts after them.
                    list.subList(start, end).also {
                        (state as Ref.IntRef).element = end
                    }
                } else {
                    emptyList<NavBackStackEntry>()
                }
                val entryItem = entry.item
                val bundle = extra as Bundle?
                (holder as EntryRouter).route(entryItem, bundle, entry, related)
                return Unit
            }
        }
    }
}
