package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Background colours of the home screen's cards.
 */
object ColorBrush {
    val CardBackground = Color(0xFFF5F7FA)
    /**
     * Same value as ProfileColors.Accent.
     */
    val Accent = Color(0xFF1565C0)
}
