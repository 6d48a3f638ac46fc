package app.paywall

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.logging.AppLog
import app.ui.RememberedState

/** The ad container state of the dialog around a [BasicAdPlaceholder]; the ad is shown into it. */
val LocalAdSlot = compositionLocalOf<RememberedState?> { null }

/**
 * An ad slot: an empty container that the surrounding dialog's ad load fills (LocalAdSlot);
 * nothing is shown to premium users. [tag] names the layout the slot is in.
 */
@Composable
fun BasicAdPlaceholder(modifier: Modifier, tag: String, paywall: PaywallViewModel) {
    // While billingReadyFlow is true, nothing is composed, so no container reaches the slot.
    if (paywall.billingReadyFlow.collectAsState().value) return
    val slot = LocalAdSlot.current
    AndroidView(
        factory = { context ->
            FrameLayout(context).also {
                AppLog.debug("ad", "slot $tag")
                // Runs only when the view is created. With no LocalAdSlot, the container is never
                // handed over.
                slot?.container?.value = it
            }
        },
        modifier = modifier,
    )
}
