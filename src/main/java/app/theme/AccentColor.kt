package app.theme

import androidx.compose.ui.graphics.Color

/** The premium accent (gold) of the purchase sheet: titles, plan borders and the buy button. */
val AccentColor = Color(0xFFFFB300)
