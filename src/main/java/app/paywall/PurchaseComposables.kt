/*
 * Holds two composable lambdas for the purchase sheet. One draws a grey close icon described by
 * the close string. The other draws white 17sp medium-weight label text, typed as a RowScope
 * lambda so it fits a button's content slot.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R

/** The close icon and the close-button label of the purchase sheet. */
object PurchaseComposables {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color(0xFF999999))
    }

    /**
     * The label string is looked up by a raw resource id rather than an R.string name.
     */
    val closeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131755388), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium)
    }
}
