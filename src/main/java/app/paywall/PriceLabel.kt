/*
 * Draws the content of the purchase button: a small white spinner when isTrial is set, otherwise
 * the selected plan's price inside a string resource, with an extra resource around it when the
 * plan's period counts as one year.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.SkuItem

class PriceLabel(private val isTrial: Boolean, private val selectedPlan: SkuItem?) {

    @Composable
    operator fun invoke(scope: RowScope) {
        if (isTrial) {
            CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            // Integer division makes any periodDays from 360 to 719 count as one year: 365 / 360 =
            // 1 takes this branch, while 30 / 360 = 0 keeps the bare price.
            var text = if (selectedPlan != null && selectedPlan.periodDays / 360 == 1) {
                stringResource(2131755383, selectedPlan.priceText)
            } else {
                selectedPlan?.priceText ?: ""
            }
            Text(
                stringResource(2131755380, text),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
