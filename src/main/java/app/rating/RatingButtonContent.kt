/*
 * Holds the label shown inside the rating dialog's submit button: one bold 16 sp text taken from a
 * string resource, kept as a RowScope lambda for use as button content.
 */
package app.rating

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object RatingButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131755401),
            style = MaterialTheme.typography.labelLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
    }
}
