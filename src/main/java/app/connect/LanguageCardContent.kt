/*
 * Draws one node row at a fixed height: a flag, the country name above a strip of health dots, a
 * larger footer health dot, then a trailing icon or an equal blank so rows line up.
 */
package app.connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.nodes.NodeState
import app.ui.NodeHealth

@Composable
fun LanguageCardContent(height: Dp, item: NodeState, footer: NodeHealth, hasIcon: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(item.flagResId), null, Modifier.size(40.dp))
        Spacer(Modifier.size(16.dp))
        // Weight 1 gives this column all width the fixed-size items leave over, so a long name
        // squeezes it instead of pushing the indicators out.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
        ) {
            Text(item.countryName)
            // The weighted spacer pushes the dot strip to the bottom of the 40dp column, opposite
            // the name.
            Spacer(Modifier.weight(1f))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // One 8dp dot per history entry, 4dp apart; an empty history leaves the strip
                // blank.
                for (health in item.healthHistory) {
                    NodeHealthIndicator(Modifier.size(8.dp), health)
                }
            }
        }
        Spacer(Modifier.size(16.dp))
        NodeHealthIndicator(Modifier.size(16.dp), footer)
        Spacer(Modifier.size(16.dp))
        if (hasIcon) {
            val trailIcon = R.drawable.ic_flag
            Image(painterResource(trailIcon), null, Modifier.size(24.dp))
        } else {
            // Same 24dp as the icon, so rows with and without it keep the footer dot in one
            // column.
            val spacer = Modifier.size(24.dp)
            Spacer(spacer)
        }
    }
}
