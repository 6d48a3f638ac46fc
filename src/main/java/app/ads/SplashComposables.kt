/*
 * Draws the splash screen and starts the startup sequence that decides when it closes. The layout
 * sizes the logo from the available constraints. A progress bar is driven by one integer state
 * that SplashFlowCoroutine writes. That state is -1 before the flow starts, 0 while it runs, and
 * 100 once it has finished. The start time and progress states are remembered here and handed to
 * the flow, so durations and the bar stay in step with the background work.
 */
package app.ads

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel as hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.connect.ProfileViewModel
import app.paywall.PaywallViewModel

@Composable
fun Splash(onComplete: () -> Unit) {
    // hiltViewModel is an import alias for the lifecycle viewModel function, so these come from
    // the current ViewModelStoreOwner.
    val paywallViewModel = hiltViewModel<PaywallViewModel>()
    val adViewModel = hiltViewModel<AdViewModel>()
    val viewModel = hiltViewModel<ProfileViewModel>()

    Scaffold { innerPadding ->
        BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // logo size and its top offset in pixels, depending on orientation
            val (barSize, padding) = if (constraints.maxWidth > constraints.maxHeight) {
                // In landscape the logo is 40% of the height and sits 10% down. For example, a max
                // height of 1000 px gives a 400 px logo 100 px from the top.
                constraints.maxHeight * 0.4f to constraints.maxHeight * 0.1f
            } else {
                // In portrait the logo is centred on the line at 40% of the height. For a
                // 1000×2000 px area the size is 400 and the offset is 800 − 200 = 600, so the
                // centre lands at 800.
                val size = constraints.maxWidth * 0.4f
                size to constraints.maxHeight * 0.4f - size / 2f
            }

            val density = LocalDensity.current
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current

            val splashAd = remember { mutableStateOf<Any?>(null) }
            // Starts at -1 so the bar stays at 0 until the flow sets it to 0.
            val progress = remember { mutableIntStateOf(-1) }
            // Once progress becomes 0, the bar creeps linearly to 0.95 over 15 s, never reaching
            // full on its own.
            val animatedProgress = animateFloatAsState(
                targetValue = if (progress.intValue == 0) 0.95f else 0f,
                animationSpec = tween(durationMillis = 15000, easing = LinearEasing),
                label = "progress_animation",
            )
            // Jumps straight to full when the flow reports 100; otherwise it follows the
            // animation. remember keeps one derived state across recompositions.
            val displayProgress = remember {
                derivedStateOf { if (progress.intValue == 100) 1f else animatedProgress.value }
            }
            // Shared with the flow and the ad step so every logged duration is measured from the
            // same moment.
            val startTime = remember { mutableStateOf(0L) }

            // A new flow object is built only when one of these keys changes, including the
            // identity of the onComplete lambda.
            val next = remember(adViewModel, viewModel, paywallViewModel, context, lifecycleOwner, onComplete) {
                SplashFlowCoroutine(
                    progressController = progress,
                    lifecycleOwner = lifecycleOwner,
                    onComplete = onComplete,
                    startTime = startTime,
                    adViewModel = adViewModel,
                    viewModel = viewModel,
                    paywallViewModel = paywallViewModel,
                    context = context,
                )
            }

            // Keyed on context, so the flow runs once per context. If the context changes, or the
            // screen leaves composition, the running flow is cancelled.
            LaunchedEffect(context) {
                next(this)
            }

            Column(modifier = Modifier.align(Alignment.TopCenter)) {
                if (splashAd.value == null) {
                    // The logo shows only while splashAd is null; density converts the pixel
                    // values computed above into dp.
                    Image(
                        painter = painterResource(2131623977),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = with(density) { padding.toDp() })
                            .size(with(density) { barSize.toDp() }),
                    )
                }
            }

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 56.dp)
            ) {
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The progress is passed as a lambda, so the indicator reads displayProgress
                    // itself each time it needs the value.
                    LinearProgressIndicator(
                        progress = { displayProgress.value },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
