/*
 * Lays out the bottom-sheet purchase screen as a white panel with rounded top corners and a close
 * icon. When isLoading is false, it shows the title and benefits, one PlanRow per plan, a buy
 * button wired to PurchaseDialogAction, footer links and any error message. When it is true, it
 * shows the PurchasedBenefits layout with a single close button. Tapping a row writes its index
 * into viewModel.sessionCount, while the highlight reads selectedIndex and the buy button reads
 * selectedPlanOrNull. Busy states in uiState disable the buy button and replace its label with a
 * spinner.
 */
package app.paywall

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.SkuItem
import app.theme.AccentColor

@Composable
fun PurchaseContent(
    from: String,
    uiState: State<UiState>,
    onClose: () -> Unit,
    plans: List<SkuItem>,
    selectedPlanOrNull: SkuItem?,
    selectedIndex: State<Int>,
    viewModel: PurchaseViewModel,
    context: Context,
    isLoading: State<Boolean>
) {
    // plan may be null; the buy button is then disabled, but the restore link still receives the
    // null plan.
    val plan = selectedPlanOrNull
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(Color.White),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Close button in the top end corner
            Box(Modifier.align(Alignment.TopEnd).padding(end = 8.dp)) {
                // This close path calls onClose directly, with no uiState check or view model
                // reset, unlike PurchaseCloseAction.
                IconButton(onClick = { onClose() }, modifier = Modifier, content = PurchaseComposables.closeIcon)
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .navigationBarsPadding()
                    .padding(top = 24.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("\ud83d\udc51", fontSize = 56.sp)
                Spacer(Modifier.height(12.dp))
                // Only isLoading chooses the layout; uiState matters only inside the false branch.
                if (!isLoading.value) {
                    Text(
                        stringResource(2131755387),
                        color = AccentColor,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(stringResource(2131755386), color = Color(0xFF888888), fontSize = 15.sp)
                    Spacer(Modifier.height(28.dp))
                    PurchaseBenefits()
                    Spacer(Modifier.height(28.dp))
                    // A row is highlighted when selectedIndex equals its position, and tapping it
                    // writes that same position into sessionCount, which PurchaseDialogAction
                    // later uses to pick the plan to buy from vm.plans.
                    plans.forEachIndexed { index, plan ->
                        val selected = selectedIndex.value == index
                        val selectPlan = { viewModel.sessionCount.value = index }
                        PlanRow(plan = plan, selected = selected, onSelect = selectPlan)
                        // Spacers go only between rows: three plans get two 12 dp gaps and none
                        // after the last.
                        if (index < plans.size - 1) Spacer(Modifier.height(12.dp))
                    }
                    Spacer(Modifier.height(28.dp))
                    // This is true while uiState is LoadingState or PurchasingState. It disables
                    // the button and makes PriceLabel draw a spinner instead of the price, so taps
                    // during a running flow are ignored.
                    val showSocialActions = uiState.value is LoadingState ||
                        uiState.value is PurchasingState
                    // A new PurchaseDialogAction is built on each recomposition, so it captures
                    // the current plan and from. The button is enabled only with a non-null plan
                    // and no busy state.
                    Button(
                        onClick = PurchaseDialogAction(plan, viewModel, context, selectedIndex, from),
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = !showSocialActions && plan != null,
                        shape = RoundedCornerShape(28.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AccentColor,
                            disabledContainerColor = AccentColor.copy(alpha = 0.5f)
                        )
                    ) {
                        // PriceLabel is called with the Button's RowScope receiver, which it
                        // accepts but does not use for layout.
                        PriceLabel(showSocialActions, plan)(this)
                    }
                    Spacer(Modifier.height(20.dp))
                    // Footer links
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both outer links use FooterLinkAction with the context and differ only
                        // by the integer argument: 0 here and 1 for the last link.
                        Text(
                            stringResource(2131755086),
                            modifier = Modifier.clickable(onClick = FooterLinkAction(context, 0)),
                            color = Color(0xFF999999),
                            fontSize = 13.sp
                        )
                        Text("  \u2022  ", color = Color(0xFFCCCCCC), fontSize = 13.sp)
                        // Restore gets the same from, plan and selectedIndex as the buy button.
                        // Unlike the button, it stays clickable while a purchase is running or
                        // when plan is null.
                        Text(
                            stringResource(2131755384),
                            modifier = Modifier.clickable(
                                onClick = RestorePurchaseAction(from, plan, viewModel, selectedIndex)
                            ),
                            color = Color(0xFF999999),
                            fontSize = 13.sp
                        )
                        Text("  \u2022  ", color = Color(0xFFCCCCCC), fontSize = 13.sp)
                        Text(
                            stringResource(2131755089),
                            modifier = Modifier.clickable(onClick = FooterLinkAction(context, 1)),
                            color = Color(0xFF999999),
                            fontSize = 13.sp
                        )
                    }
                    // The error text appears under the footer only while uiState is ErrorState.
                    // The explicit cast is needed because uiState.value is read again rather than
                    // kept in a local, so no smart cast applies.
                    if (uiState.value is ErrorState) {
                        Spacer(Modifier.height(12.dp))
                        Text(
                            (uiState.value as ErrorState).message,
                            color = Color(0xFFE53935),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // The purchased layout has no plans, price or footer links; its only action is
                    // the close button.
                    Text(
                        stringResource(2131755391),
                        color = AccentColor,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(stringResource(2131755392), color = Color(0xFF888888), fontSize = 15.sp)
                    Spacer(Modifier.height(28.dp))
                    PurchasedBenefits()
                    Spacer(Modifier.height(28.dp))
                    // Like the top icon, this button calls onClose directly and is always enabled.
                    Button(
                        onClick = { onClose() },
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        shape = RoundedCornerShape(28.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
                        content = PurchaseComposables.closeButtonLabel
                    )
                }
            }
        }
    }
}
