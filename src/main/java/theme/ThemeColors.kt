package theme

import androidx.compose.ui.graphics.Color

/** Colours the main activity gives the system bars. */
object ThemeColors {
    // Transparent, so the edge-to-edge content shows under both bars.
    val barColor = Color.Transparent
}
