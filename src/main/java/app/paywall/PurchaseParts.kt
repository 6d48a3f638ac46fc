/*
 * Lays out the benefits list and the plan rows of the purchase sheet. PurchaseBenefits and
 * PurchasedBenefits differ only in the mark they pass to BenefitList, which draws the same two
 * benefit strings. PlanRow draws one plan and reports clicks through onSelect. It keeps no
 * selection of its own, so the caller decides which row is marked.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.billing.SkuItem
import app.theme.AccentColor

/** What premium gives: no time credits needed, no ads. */
@Composable
fun PurchaseBenefits() {
    BenefitList("\u2726")
}

/** The same list, as active benefits of the owned layout. */
@Composable
fun PurchasedBenefits() {
    BenefitList("\u2713")
}

@Composable
private fun BenefitList(mark: String) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The list is fixed at these two strings, in this order, for both variants.
        for (id in listOf(R.string.paywall_benefit_time, R.string.paywall_benefit_ads)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The mark is drawn in the accent colour before each benefit, with a 10dp gap
                // before the text.
                Text(mark, color = AccentColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(10.dp))
                Text(stringResource(id), color = Color(0xFF333333), fontSize = 15.sp)
            }
        }
    }
}

/** One subscription plan; the selected one has the accent border. */
@Composable
fun PlanRow(plan: SkuItem, selected: Boolean, onSelect: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // Clipping comes before border, background and clickable, so all three follow the 16dp
    // corners. A selected plan gets a 2dp accent border and an 8% accent fill.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(if (selected) 2.dp else 1.dp, if (selected) AccentColor else Color(0xFFDDDDDD), shape)
            .background(if (selected) AccentColor.copy(alpha = 0.08f) else Color.White)
            .clickable(onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted title column takes the remaining width, which pushes the discount badge and
        // the price to the row's end.
        Column(Modifier.weight(1f)) {
            Text(plan.title, color = Color(0xFF222222), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // The description line is left out entirely when it is empty.
            if (plan.description.isNotEmpty()) {
                Text(plan.description, color = Color(0xFF888888), fontSize = 13.sp)
            }
        }
        // The badge appears only for a positive discount: 20 shows "-20%", while zero or a
        // negative value shows neither badge nor spacer.
        if (plan.discountPercent > 0) {
            Text(
                "-${plan.discountPercent}%",
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(AccentColor).padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(plan.priceText, color = Color(0xFF222222), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
