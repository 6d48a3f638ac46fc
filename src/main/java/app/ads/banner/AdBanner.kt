package app.ads.banner

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A banner slot keyed by its placement name; [host] fills the container once it is created.
 */
@Composable
fun AdBanner(modifier: Modifier, key: String, host: AdBannerHost) {
    // The factory runs only when the view is created, so host.show runs once per new container and
    // not on every recomposition.
    AndroidView(
        factory = { context -> FrameLayout(context).also { host.show(context, key, it) } },
        modifier = modifier,
    )
}
