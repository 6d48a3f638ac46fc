package gesture

import androidx.compose.ui.unit.dp

object GestureDefaults {
    // Deltas up to this distance do not move the settle animation.
    val minDelta = 1.dp
}
