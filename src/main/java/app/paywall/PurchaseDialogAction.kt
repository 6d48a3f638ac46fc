/*
 * Acts as a click handler with two modes, chosen by the constructor that built it. Kind 0 logs a
 * purchase_submit event and starts the purchase flow on a PurchaseViewModel. Kind 1 finds the host
 * Activity and commits a rating through ReviewPromptViewModel. The purchase fields are set after
 * the primary constructor runs, so they stay null in rating mode, and the rating arguments are
 * null in purchase mode.
 */
package app.paywall

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.billing.SkuItem
import app.rating.commitRating
import app.rating.ReviewPromptViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseDialogAction private constructor(
    private val kind: Int,
    private val context: Context,
    private val scope: CoroutineScope?,
    private val viewModel: ReviewPromptViewModel?,
    private val onCommitted: ((Int) -> Unit)?,
    private val ratingState: MutableIntState?
) : () -> Unit {
    private var product: SkuItem? = null
    private var selectedIndex: State<Int>? = null
    private var from: String? = null

    private var purchaseViewModel: PurchaseViewModel? = null

    constructor(
        product: SkuItem?,
        viewModel: PurchaseViewModel,
        context: Context,
        selectedIndex: State<Int>,
        from: String
    ) : this(0, context, null, null, null, null) {
        this.product = product
        this.selectedIndex = selectedIndex
        this.from = from
        this.purchaseViewModel = viewModel
    }

    constructor(
        context: Context,
        scope: CoroutineScope,
        viewModel: ReviewPromptViewModel,
        onCommitted: (Int) -> Unit,
        ratingState: MutableIntState
    ) : this(1, context, scope, viewModel, onCommitted, ratingState)

    override operator fun invoke() {
        if (kind == 0) {
            // Analytics for purchase submit
            purchaseViewModel?.let { vm ->
                product?.let { plan ->
                    val materialized = selectedIndex!!.value
                    var s = from?.takeIf { it.isNotBlank() } ?: "unknown"
                    var m = mutableMapOf<String, Any?>()
                    m["from"] = s
                    // selectedIndex is always set by the purchase constructor, so the !! above
                    // holds. A negative index leaves selected_index out of the event, and
                    // period_year uses the same integer division as PriceLabel, so 365 days logs
                    // 1.
                    if (materialized >= 0) m["selected_index"] = materialized
                    m["product_id"] = plan.productId
                    m["title"] = plan.title
                    m["price_text"] = plan.priceText
                    m["period_year"] = plan.periodDays / 360
                    m["discount_percent"] = plan.discountPercent
                    Analytics.log("purchase_submit", m)
                }
                // Unwraps ContextWrapper layers to the Activity; with none in the chain this
                // throws NoSuchElementException.
                val act = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
                // Launch purchase flow
                vm.plans.value.getOrNull(vm.sessionCount.value)?.let { plan ->
                    var idx = vm.sessionCount.value
                    // This runs only when vm.plans has an entry at vm.sessionCount. The plan
                    // bought comes from that list, not from product, so an out-of-range index
                    // launches nothing even though the event above was already logged.
                    vm.analyticsSource = from ?: vm.source
                    vm.selectedProduct = plan
                    vm.selectedIndex = idx
                    // purchaseFlow runs in the view model's scope, so it is tied to the view
                    // model's lifetime rather than the caller's.
                    vm.viewModelScope.launch {
                        vm.purchaseFlow(plan, act, idx)
                    }
                }
            }
        } else {
            var activity: Activity? = null
            var walkCtx: Context = context
            // Unlike the purchase branch, this walk never throws. If no Activity is in the chain,
            // or context is not a ContextWrapper, activity stays null and commitRating receives
            // null.
            while (walkCtx is ContextWrapper) {
                if (walkCtx is Activity) {
                    activity = walkCtx
                    break
                }
                walkCtx = walkCtx.baseContext
            }
            scope!!.launch {
                commitRating(activity, viewModel!!, onCommitted!!, ratingState!!)
            }
        }
    }
}
