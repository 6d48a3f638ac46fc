package app.connect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.NodeHealth

/**
 * A round dot in the colour of a node's health: grey while checking, green to red from very good to
 * terrible.
 */
@Composable
fun NodeHealthIndicator(modifier: Modifier, health: NodeHealth) {
    // The when covers every NodeHealth value, so a new value will not compile until it is given a
    // colour.
    val color = when (health) {
        NodeHealth.CHECKING -> Color(0xFFBDBDBD)
        NodeHealth.VERY_GOOD -> Color(0xFF2E7D32)
        NodeHealth.GOOD -> Color(0xFF66BB6A)
        NodeHealth.MIDDLE -> Color(0xFFFFC107)
        NodeHealth.LOW -> Color(0xFFFF7043)
        NodeHealth.TERRIBLE -> Color(0xFFD32F2F)
    }
    // The Box has no content, so its size comes only from [modifier]; without one, the dot is not
    // drawn.
    Box(modifier.background(color, CircleShape))
}
