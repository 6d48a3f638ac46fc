/*
 * Renders a padded column card with a title, a secondary body text, a full-width filled buy button
 * whose label comes from UnlockButtonLabel, and an outlined restore button with a shared label
 * from ProxyCardLabels. onBuy and onRestore are only invoked through those buttons; the compact
 * flag both picks the label form and decides whether the buttons can be pressed.
 */
package app.connect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.guide.UnlockButtonLabel

class ProxyCard(
    private val compact: Boolean,
    private val onBuy: () -> Unit,
    private val onRestore: () -> Unit,
) {

    @Composable
    fun render(
        scope: ColumnScope,
    ) {
        Column(modifier = Modifier.padding(24.dp)) {

            val n = stringResource(2131755348)

            Text(
                text = n,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )

            // Spacers set the vertical rhythm: 12 dp under the title, 24 dp before the buttons and
            // 8 dp between them.
            Spacer(Modifier.size(12.dp))

            val msg = stringResource(2131755349)

            Text(
                text = msg,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(Modifier.size(24.dp))

            // Both buttons share this flag, so a compact card shows them disabled; compact = true
            // gives isPrimary = false and neither callback can fire.
            val isPrimary = !compact

            // The buy button has a fixed 48 dp height while the restore button keeps its default
            // height.
            val buyBtnModifier = Modifier.fillMaxWidth(1f).height(48.dp)

            Button(
                onClick = onBuy,
                modifier = buyBtnModifier,
                enabled = isPrimary,
                shape = RoundedCornerShape(12.dp),
            ) {
                UnlockButtonLabel(compact)
            }

            Spacer(Modifier.size(8.dp))

            val restoreBtnModifier = Modifier.fillMaxWidth(1f)

            OutlinedButton(
                onClick = onRestore,
                modifier = restoreBtnModifier,
                enabled = isPrimary,
                content = ProxyCardLabels.restoreLabel,
            )
        }
    }
}
