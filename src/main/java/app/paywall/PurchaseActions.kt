package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.achievement.PurchaseAnalytics
import app.billing.SkuItem
import kotlinx.coroutines.launch

/** The footer links of the purchase sheet: kind 0 the privacy policy, kind 1 the agreement. */
class FooterLinkAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 opens the agreement.
        val url = if (kind == 0) "https://app-docs.example/privacypolicy" else "https://app-docs.example/agreement"
        // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a context that is not an
        // Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** "Restore": logs the restore start for the chosen plan, then restores the purchases. */
class RestorePurchaseAction(
    private val from: String,
    private val plan: SkuItem?,
    private val viewModel: PaywallViewModel,
    private val selectedIndex: State<Int>,
) : () -> Unit {
    override fun invoke() {
        // The start is logged before the restore launches, with the selected index read at click
        // time.
        PurchaseAnalytics.logRestoreResult(from, "start", plan, selectedIndex.value, null)
        viewModel.viewModelScope.launch { viewModel.restorePurchases() }
    }
}
