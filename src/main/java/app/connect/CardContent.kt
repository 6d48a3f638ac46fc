/*
 * Draws a 72 dp status card row with a service-status column, a proxy column and an optional third
 * column. The third column appears only while the UI state's limit flag is set. State values are
 * read inside the composable lambda, so changes to them recompose the card.
 */
package app.connect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ColorBrush
import app.ui.ProfileColors

/**
 * isSelected and isEnabled are plain Booleans fixed at construction, so a new instance is needed
 * for them to change. The State holders are read each time the content is composed.
 */
internal class CardContent(
    val isSelected: Boolean,
    val labelState: State<String>,
    val uiState: MutableState<VpUiState>,
    val isEnabled: Boolean,
    val formatter: ProfileViewModel,
    val amountState: MutableState<Long>,
    val errorState: State<String>,
    val limitState: MutableState<Long>
) {
    /**
     * The background is applied before the padding, so the card colour also fills the 16 dp and 8
     * dp padded area.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(72.dp)
                .background(ColorBrush.CardBackground, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(stringResource(R.string.service_status), style = MaterialTheme.typography.bodyLarge)
                // Selection decides the status wording: resume text in the active colour when
                // selected, pause text in the inactive colour otherwise.
                if (isSelected) {
                    Text(stringResource(R.string.resume_service), color = ProfileColors.Active, style = MaterialTheme.typography.bodyMedium)
                } else {
                    Text(stringResource(R.string.pause_service), color = ProfileColors.Inactive, style = MaterialTheme.typography.bodyMedium)
                }
            }

            // Together with the 0.5 weight spacer below, this splits the leftover row width 2:1
            // between the two gaps. For example, 90 dp spare becomes 60 dp and 30 dp.
            Spacer(Modifier.weight(1.0f))

            Column {
                Text(stringResource(R.string.internal_proxy), style = MaterialTheme.typography.bodyLarge)
                if (isSelected) {
                    Text(labelState.value, style = MaterialTheme.typography.bodyMedium)
                } else {
                    Text(stringResource(R.string.proxy), style = MaterialTheme.typography.bodyMedium)
                }
            }
            Spacer(Modifier.weight(0.5f))
            // With the limit flag off, the card shows only the first two columns.
            if (uiState.value.isLimitActive) {
                Column {
                    Text(stringResource(R.string.start), style = MaterialTheme.typography.bodyLarge)
                    // isEnabled takes priority: the auto-reconnect label is shown whatever the
                    // amount, error or selection values are.
                    if (isEnabled) {
                        Text(stringResource(R.string.auto_reconnect), color = ColorBrush.Accent, style = MaterialTheme.typography.bodyMedium)
                    } else {
                        // A zero or negative amount shows the error text only when the card is
                        // selected and the error is non-empty. Otherwise it falls back to the
                        // proxy label.
                        if (amountState.value <= 0L) {
                            if (isSelected && errorState.value.length > 0) {
                                Text(errorState.value, style = MaterialTheme.typography.bodyMedium)
                            } else {
                                Text(stringResource(R.string.proxy), style = MaterialTheme.typography.bodyMedium)
                            }
                        } else {
                            // Unselected cards never show the time, even with a positive amount.
                            if (isSelected) {
                                // With amount 90 and limit 5, the error text is drawn first and
                                // then "+ " followed by formatTime(90). With limit 0, only
                                // formatTime(90) is shown, with no prefix.
                                if (limitState.value > 0L) {
                                    Text(errorState.value, style = MaterialTheme.typography.bodyMedium)
                                }
                                // With an active limit the remaining time is shown as an addition
                                val timeText = if (limitState.value > 0L) {
                                    "+ ".plus(formatter.formatTime(amountState.value))
                                } else {
                                    formatter.formatTime(amountState.value)
                                }
                                Text(timeText, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
                            } else {
                                Text(stringResource(R.string.proxy), style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                }
            }
        }
    }
}
