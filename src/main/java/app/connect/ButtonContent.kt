/*
 * Holds ready-made composable lambdas that callers pass as the content of buttons and lazy-list
 * items. Each value is a RowScope or LazyItemScope extension lambda. Each one reads strings,
 * drawables and theme colours only when it is composed, so it must run inside a composition under
 * a MaterialTheme.
 */
package app.connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

object ButtonContent {
    val ButtonOne: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_cancel))
    }
    /**
     * Icon and label sit in a nested Row centred vertically. The 20 dp icon is tinted onPrimary so
     * it matches the label colour on a primary-coloured button.
     */
    val ButtonWithProfile: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_v2ray_profile),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
            )
            Spacer(Modifier.size(8.dp))
            Text(stringResource(R.string.create_local_profile))
        }
    }
    /**
     * The colour is set to onSurface at 80% alpha, not inherited, so the label keeps that muted
     * tone whatever button hosts it.
     */
    val CloseButton: @Composable RowScope.() -> Unit = {
        Text("Close", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f))
    }
    /**
     * Renders the same cancel label as ButtonOne.
     */
    val ButtonTwo: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_cancel))
    }
    /**
     * Emits only a 16 dp spacer, giving a blank item of that size in a lazy list.
     */
    val ItemSlot: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(16.dp))
    }
    val ActionButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.add_local_profile))
    }
}
