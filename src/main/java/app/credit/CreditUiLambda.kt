/*
 * Draws a composable that, in modes 0 and 1, places a full-width AdBanner and, in any other mode,
 * draws a primary-colored icon and label row. The two banner modes differ only in placement name.
 * The row adds a small round dot when the counter in target is above zero. Because target is cast
 * on every composition, passing the wrong type throws during composition.
 */
package app.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.banner.AdBanner
import app.ads.banner.AdBannerHost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color

// Modes 0 and 1 show an ad banner in the credit list, mode 2 is the content of a button with a badge.
internal class CreditUiLambda(private val mode: Int, private val target: Any?) {

    /**
     * Modes 0 and 1 expect target as an AdBannerHost, any other mode expects a State
     * holding a Number.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> AdBanner(Modifier.fillMaxWidth(1.0f), "credit", target as AdBannerHost)
            1 -> AdBanner(Modifier.fillMaxWidth(1.0f), "earn_credit", target as AdBannerHost)
            else -> Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the label load their drawable and strings by resource id. The
                // icon's content description comes from the first string resource.
                Icon(
                    painterResource(2131623936),
                    stringResource(2131755095),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    stringResource(2131755676),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // toInt truncates, so a value such as 0.5 shows no dot, while a value of 1 or more
                // shows one.
                if ((target as State<Number>).value.toInt() > 0) {
                    // align(Alignment.Top) is available because this Box sits inside the Row's
                    // scope, and it pins the dot to the top of the row.
                    Box(Modifier.size(6.dp).align(Alignment.Top).background(Color(0xFFE53935), CircleShape))
                }
            }
        }
    }
}
