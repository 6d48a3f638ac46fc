/*
 * Lays out one reward row: an icon box on the left, a text column that takes the remaining width,
 * and a trailing control chosen from the two flags. With enabled and ready both true it shows the
 * Watch button, which calls onWatch. With enabled alone it shows a spinner inside a text button.
 * When enabled is false, no trailing control is drawn, whatever ready says. The caller passes only
 * the reward value, which is formatted through a string resource.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The "Watch Ad" reward card of CardContent (kind 1): the video icon in a rounded box, the title,
 * "Finish watching" and the formatted reward, then the Watch button when the ad is ready; while it
 * is not ready an inert button shows progress, and a disabled card shows no button.
 */
@Composable
fun WatchAdCard(rewardText: String, ready: Boolean, enabled: Boolean, onWatch: () -> Unit) {
    // The theme's primary colour tints both icons, so they follow the app theme.
    val primary = MaterialTheme.colorScheme.primary
    // heightIn(min = 72.dp) keeps the row at least that tall even when no trailing control is
    // drawn.
    Row(
        modifier = Modifier.heightIn(min = 72.dp).fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 24.dp image sits centred in a 32.dp clipped box, leaving 4.dp on each side.
        Box(
            modifier = Modifier.size(32.dp).clip(RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painterResource(2131623978),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(primary),
            )
        }
        // weight(1f) gives the text the width left after the icon box and the trailing control, so
        // the button keeps its size when the text is long.
        Column(modifier = Modifier.weight(1f)) {
            Text("Watch Ad", fontSize = 16.sp, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Finish watching", style = MaterialTheme.typography.bodySmall)
                Icon(
                    painterResource(2131623936),
                    contentDescription = stringResource(2131755096),
                    modifier = Modifier.size(14.dp),
                    tint = primary,
                )
                // rewardText is the format argument of this string resource and is inserted at
                // composition.
                Text(stringResource(2131755109, rewardText), style = MaterialTheme.typography.bodySmall)
            }
        }
        if (enabled && ready) {
            // widthIn(min = 80.dp) stops a short label from shrinking the button. A 20.dp corner
            // radius on a 36.dp height gives fully rounded ends, since the radius exceeds half the
            // height.
            Button(onClick = onWatch, modifier = Modifier.height(36.dp).widthIn(min = 80.dp), shape = RoundedCornerShape(20.dp)) {
                Text("Watch")
            }
        } else if (enabled) {
            // The empty onClick leaves the button enabled, so a tap shows a ripple but does
            // nothing. The button only frames the 16.dp spinner.
            TextButton(
                onClick = {},
                modifier = Modifier.height(36.dp).widthIn(min = 48.dp),
                shape = RoundedCornerShape(20.dp),
                contentPadding = PaddingValues(8.dp),
            ) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            }
        }
    }
}
