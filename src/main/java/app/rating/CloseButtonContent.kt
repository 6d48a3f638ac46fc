/*
 * Holds the close icon as a composable lambda, with the close string as content description, the
 * text accessibility services read aloud.
 */
package app.rating

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The close "X" of the rating dialog header. */
object CloseButtonContent {
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
    }
}
