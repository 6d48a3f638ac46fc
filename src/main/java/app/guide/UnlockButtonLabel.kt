/*
 * Shows the unlock button's text for the loading and idle states, in one of two styles chosen by
 * kind.
 */
package app.guide

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun UnlockButtonLabel(
    loading: Boolean,
    kind: Int = 0,
) {
    when (kind) {
        // Kind 0 uses string resources at 17 sp SemiBold in the current content color. Any other
        // kind uses fixed English text at 16 sp with the default weight.
        0 -> {
            val label: String
            if (loading) {
                label = stringResource(2131755152)
            } else {
                label = stringResource(2131755159)
            }
            val typeface = 17.sp
            val textStyle = FontWeight.SemiBold
            Text(label, color = LocalContentColor.current, fontSize = typeface, fontWeight = textStyle)
        }

        else -> {
            val typeface = 16.sp
            Text(if (loading) "Loading..." else "Unlock Now", fontSize = typeface)
        }
    }
}
