package app.paywall

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R

/**
 * The premium banner (PremiumComposables.CrownBanner): a gold gradient card with the crown title
 * and subtitle and a crown that swings from 0 to -15 degrees every 600 ms. Pressing shrinks it to
 * 98 percent and lowers its shadow; a click opens the paywall from [text].
 */
@Composable
fun CrownBanner(modifier: Modifier, text: String, viewModel: PaywallViewModel) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (isPressed) 0.98f else 1.0f, label = "button_scale")
    val shineAngle by rememberInfiniteTransition().animateFloat(
        0.0f, -15.0f, infiniteRepeatable(tween(600, easing = LinearEasing), RepeatMode.Restart)
    )
    val gold = Color(0xFFFFD700)
    val pale = Color(0xFFFDB931)
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier.fillMaxWidth()
            .let { if (scale != 1.0f) it.scale(scale) else it }
            .shadow(if (isPressed) 2.dp else 4.dp, shape, spotColor = pale)
            .clip(shape)
            .background(Brush.linearGradient(listOf(gold, pale, gold), Offset.Zero, Offset.Infinite))
            .clickable(interactionSource, null) { viewModel.showPaywall(text) }
            .padding(16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Column(Modifier.weight(1.0f)) {
                Text(stringResource(R.string.a6_crown_title), color = Color(0xFF372800), fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)
                Spacer(Modifier.height(4.dp))
                Text(stringResource(R.string.a6_crown_subtitle), color = Color(0xCC372800), fontSize = 14.sp,
                    fontWeight = FontWeight.Normal, lineHeight = 18.sp)
            }
            Image(painterResource(R.drawable.a6_crown), "Crown",
                Modifier.padding(start = 12.dp).size(24.dp).graphicsLayer { rotationZ = shineAngle })
        }
    }
}
