/*
 * ProxyCard's button contents live here as composable lambdas, each created once.
 */
package app.connect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The button labels of ProxyCard. */
object ProxyCardLabels {
    /**
     * The label text is looked up again on each composition through stringResource.
     */
    val restoreLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.home_restore)) }
}
