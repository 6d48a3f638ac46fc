package app.guide

import android.content.Context
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.ads.AdViewModel
import app.ads.banner.AdBannerHost
import app.guide2.LanguageScreen
import app.guide2.LanguageViewModel
import app.state.ActionFunction
import app.state.ProgressStore
import app.ui.AdAreaViewFunction
import app.ui.RememberedState
import app.ui.core.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The ad placement of each guide page (intro_1..intro_3), as GuideStepLogger reports them. */
private val GUIDE_PAGES = listOf("5005", "5006", "5005")
private val PAGE_TITLES = intArrayOf(R.string.guide_page_title_1, R.string.guide_page_title_2, R.string.guide_page_title_3)
private val PAGE_TEXTS = intArrayOf(R.string.guide_page_text_1, R.string.guide_page_text_2, R.string.guide_page_text_3)

/**
 * The "/guide" route (SheetAreaContent kind 0): step 0 is the language step, steps 1..3 the guide
 * pager. The last page's button writes guide:completed (ActionCallback) and then calls [onFinished].
 */
@Composable
fun GuideScreen(onFinished: () -> Unit) {
    val languages: LanguageViewModel = viewModel()
    val ads: AdViewModel = viewModel()
    val guide: GuideViewModel = viewModel()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val step = guide.stepFlow.collectAsState()
    // Kept across the activity's re-creation when the language is applied, so no step or open is
    // logged twice.
    val progress = rememberSaveable(saver = Saver({ it.step }, { ProgressStore(it) })) { ProgressStore() }
    val opened = rememberSaveable { mutableStateOf(false) }
    val banner = remember(lifecycleOwner) { AdBannerHost(lifecycleOwner) }

    // Once per guide: log guide_open and preload the pages' ads.
    LaunchedEffect(Unit) {
        if (!opened.value) launch(block = GuideOpenLogger(2, null) as suspend CoroutineScope.() -> Unit)
        opened.value = true
        launch(block = ClearGuideFlagsJob(GUIDE_PAGES.distinct(), ads, context, null) as suspend CoroutineScope.() -> Unit)
    }
    // Each step is logged once as guide_step.
    LaunchedEffect(step.value) {
        (GuideStepLogger(progress, step, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    if (step.value == 0) {
        // Confirming the language stores and applies it, then moves the guide to step 1.
        LanguageScreen(languages, banner, remember(guide) { { ActionFunction(7, guide).invoke(); Unit } })
    } else {
        GuidePager(guide, ads, remember(guide, onFinished) { ActionCallback(guide, onFinished) })
    }
}

/** The guide pager with next (NextStepAction) and back (CreditsDecrementAction). */
@Composable
fun GuidePager(guide: GuideViewModel, ads: AdViewModel, onFinished: () -> Any?) {
    val pagerState = rememberPagerState { GUIDE_PAGES.size }
    val scope = rememberCoroutineScope()
    val page = remember(pagerState) { derivedStateOf { pagerState.currentPage } }

    // The settled page moves the guide's step to page + 1.
    LaunchedEffect(page.value) {
        (StepAdvanceJob(guide, pagerState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Back goes one page back; on the first page it is left to the navigator.
    BackHandler(enabled = page.value > 0) {
        scope.launch { CreditsDecrementAction(pagerState, page).run() }
    }

    Scaffold { innerPadding ->
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().padding(innerPadding)) { index ->
            val onNext = remember(index, scope, pagerState, onFinished) { NextStepAction(index, scope, onFinished, pagerState) }
            GuidePage(index, GUIDE_PAGES[index], ads, index == 2, onNext)
        }
    }
}

/** One guide page (ScreenContentLambda kind 1 / k2_2.b): title, text, the page's ad [item], next. */
@Composable
fun GuidePage(index: Int, item: String, ads: AdViewModel, guided: Boolean, onNext: () -> Any?) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val holder = remember { RememberedState() }

    // The page's ad is shown into its own container (AdAreaViewFunction) while the page is shown.
    LaunchedEffect(item) {
        ConsentFormLoadAction(ads, context, item, holder, lifecycleOwner).run()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(PAGE_TITLES[index]),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(PAGE_TEXTS[index]),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
        AndroidView(
            factory = { ctx: Context -> AdAreaViewFunction(holder, 0).invoke(ctx) as View },
            modifier = Modifier.fillMaxWidth(),
            onRelease = { view -> AdAreaViewFunction(holder, 1).invoke(view) },
        )
        Button(onClick = { onNext() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (guided) R.string.guide_start else R.string.guide_next))
        }
    }
}
