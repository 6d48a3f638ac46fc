/*
 * Works as the result callback of the reward flow or as a per-task click handler, depending on the
 * constructor. The extra field is a CoroutineScope in mode 1 and the failure toast message in mode
 * 0.
 */
package app.credit

import android.content.Context
import android.widget.Toast
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 handles the result of a reward, mode 1 starts the reward flow for a task.
internal class CreditResultLambda : (Any?) -> Any? {
    private val mode: Int
    private val extra: Any?
    private val viewModel: CreditViewModel
    private val context: Context
    private val text: String

    constructor(extra: CoroutineScope, viewModel: CreditViewModel, context: Context, text: String) {
        mode = 1
        this.extra = extra
        this.viewModel = viewModel
        this.context = context
        this.text = text
    }

    /**
     * Only the parameter types select the constructor: a first-position CoroutineScope gives mode
     * 1, and a trailing String gives mode 0.
     */
    constructor(viewModel: CreditViewModel, text: String, context: Context, extra: String) {
        mode = 0
        this.viewModel = viewModel
        this.text = text
        this.context = context
        this.extra = extra
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Both outcomes log credit_result with the task text under "what"; only err_code
                // differs between them.
                val failed = (p1 as Result<*>).isFailure
                if (!failed) {
                    // text is the task id that completeTask(String) looks up.
                    viewModel.completeTask(text)
                    Analytics.logEvent("credit_result", mapOf("what" to text, "err_code" to "0"))
                }
                else {
                    Analytics.logEvent("credit_result", mapOf("what" to text, "err_code" to "4002"))
                    // A duration of 0 is the same as Toast.LENGTH_SHORT.
                    Toast.makeText(context, extra as String, 0).show()
                }
            }
            else -> {
                // Mode 1 uses the clicked id, not text, as the task to start.
                val taskId = p1 as String
                (extra as CoroutineScope).launch(block = CreditClickLambda(taskId, viewModel, context, text))
            }
        }
        return Unit
    }
}
