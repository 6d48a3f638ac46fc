package app.credit

import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.AdViewModel
import host.HostState
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ads.banner.AdBannerHost
import app.tasks.CreditTask
import app.tasks.TaskCacheManager

/**
 * The credit screen: logs its opening and loads the cached task times, then lists the reward tasks
 * (each opens its rewarded video and adds the earned time) between the "credit" and "earn_credit"
 * banners, and the native ad 5001 in its container below them. [noAds] hides the "credit" banner
 * and skips the native ad.
 */
@Composable
fun CreditScreen(viewModel: CreditViewModel, modifier: Modifier = Modifier, noAds: Boolean = false) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val host = remember(owner) { AdBannerHost(owner) }
    val tasks by TaskCacheManager.videoTaskFlow.collectAsState()
    val lists = remember { derivedStateOf { Pair(tasks, emptyList<CreditTask>()) } }
    val noAdsState = remember { mutableStateOf(noAds) }
    noAdsState.value = noAds
    val ads: AdViewModel = viewModel()
    val adBox = remember { FrameLayout(context) }
    LaunchedEffect(viewModel) {
        LogCreditOpenCoroutine(viewModel)(this)
    }
    LaunchedEffect(ads) {
        ConsentLoadCoroutine(ads, context, object : HostState { override val parentLazy = lazy { adBox } }, noAdsState)(this)
    }
    LazyColumn(modifier) {
        CreditListLambda(lists, noAdsState, host, viewModel, scope, context, "Reward not available, try again later")(this)
        item { AndroidView(factory = { adBox }) }
    }
}
