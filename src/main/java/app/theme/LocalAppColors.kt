package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours of the app's filled buttons (dialog submit buttons). */
class AppButtonColors(
    val buttonContainer: Color = AccentColor,
    val buttonContent: Color = Color.White,
)

/**
 * Static: a new value recomposes the whole subtree below it. Without a provider, the default
 * colours apply.
 */
val LocalAppColors = staticCompositionLocalOf { AppButtonColors() }
