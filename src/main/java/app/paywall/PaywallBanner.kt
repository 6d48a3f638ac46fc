package app.paywall

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The premium crown of the top bar (PremiumComposables.CrownIcon): a click opens the paywall from
 * "icon". An unspecified tint keeps the painter's own colours.
 */
@Composable
fun PaywallBanner(modifier: Modifier?, iconPainter: Painter, iconTint: Color, viewModel: PaywallViewModel) {
    // A null modifier means the plain Modifier.
    IconButton(onClick = { viewModel.queryEntitlement() }, modifier = modifier ?: Modifier) {
        IconContent(iconPainter, iconTint)
    }
}

/** The crown icon (TextComposable): 24dp, described by paywall_crown (aai_description in TextComposable). */
@Composable
fun IconContent(iconPainter: Painter, tint: Color) {
    // Color(0) is fully transparent. It is treated like Color.Unspecified, so the painter keeps
    // its own colours instead of being tinted invisible.
    Icon(iconPainter, stringResource(R.string.paywall_crown), Modifier.size(24.dp), if (tint == Color(0)) Color.Unspecified else tint)
}
