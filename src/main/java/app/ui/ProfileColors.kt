package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Text colours of the service status: running, stopped, and the accent of the proxy values.
 */
object ProfileColors {
    val Active = Color(0xFF2E7D32)
    val Inactive = Color(0xFF757575)
    /**
     * Same value as ColorBrush.Accent.
     */
    val Accent = Color(0xFF1565C0)
}
