/*
 * Lays out the profile card as a centered column: a Lottie animation while isLoading is false and
 * a static profile image once it is true, ProfileActions fading in below when isLoading is true,
 * and a 120dp native ad banner hidden while isExpanded is true. The caller owns every state
 * holder; this composable reads only isLoading, isExpanded and errorFlow, and forwards the rest to
 * ProfileActions, LoadingAnimation and NativeAdBanner.
 */
package app.connect

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.RememberedState
import app.credit.CreditViewModel
import app.paywall.PaywallViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ProfileCardContent(
    errorFlow: MutableState<LottieComposition?>,
    adItem: RememberedState,
    reward: MutableState<Boolean>,
    viewModel: ProfileViewModel,
    isLoading: MutableState<Boolean>,
    context: Context,
    adsLoader: CreditViewModel,
    coroutineScope: CoroutineScope,
    reminderManager: PaywallViewModel,
    nativeFlag: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
    progress: LottieAnimationState,
    onDismiss:() -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // errorFlow may hold null while no composition is loaded; it is passed on as is, with the
        // shared progress state.
        if (!isLoading.value) {
            LoadingAnimation(errorFlow.value, progress)
        } else {
            Image(
                painter = painterResource(R.drawable.ic_profile),
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
        }
        // AnimatedVisibility animates ProfileActions in and out when isLoading flips, instead of
        // showing it abruptly.
        AnimatedVisibility(
            visible = isLoading.value,
            content = {
                ProfileActions(
                    viewModel,
                    reward,
                    isExpanded,
                    nativeFlag,
                    adsLoader,
                    coroutineScope,
                    context,
                    reminderManager,
                    onDismiss,
                )
            },
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Reading isExpanded here recomposes the card on change, dropping the banner while the
        // card is expanded.
        if (!isExpanded.value) {
            NativeAdBanner(
                Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                adItem
            )
        }
    }
}
