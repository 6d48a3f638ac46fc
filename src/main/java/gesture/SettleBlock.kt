/*
 * A suspending block that animates the Float AnimationState stored as the encoder's second value.
 */
package gesture

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import app.encoding.ParcelEncoder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Animates the encoder's offset state back to 0, continuing a running animation's velocity.
 */
class SettleBlock(val host: ParcelEncoder, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the AnimationState class is checked at run time; its Float and vector type
        // arguments are not.
        @Suppress("UNCHECKED_CAST")
        val state = host.second as AnimationState<Float, AnimationVector1D>
        // When the state is still running, sequentialAnimation starts from its current velocity
        // instead of from rest.
        state.animateTo(0f, sequentialAnimation = state.isRunning)
    }
}
