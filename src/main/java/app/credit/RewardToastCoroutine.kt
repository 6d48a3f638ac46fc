/*
 * Waits for the first emitted task list and finds the task with the given id. It then shows a
 * short toast that reads "Reward " followed by the task's formatted duration in color. If no task
 * has that id, nothing is shown.
 */
package app.credit

import android.app.Application
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import app.tasks.TaskCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class RewardToastCoroutine(private val viewModel: CreditViewModel, private val taskId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val taskList = TaskCacheManager.videoTaskFlow.first()
        val task = taskList.find { it -> it.id == taskId }
        if(task != null) {
            val duration = CreditViewModel.formatDuration(task.reward)
            val str = SpannableStringBuilder().apply {
                append("Reward ")
                // start marks where the duration begins, so only the duration is colored. Example:
                // for "2 mins.", the span covers characters 7 to 14.
                val start = length
                append(duration)
                val span = ForegroundColorSpan(0xFFFFD600.toInt()) // the gold of the premium composables
                val flag = android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                setSpan(span, start, length, flag)
            }
            // The toast uses the view model's application context, and SpannedString gives an
            // immutable copy that keeps the span.
            Toast.makeText(viewModel.getApplication<Application>(), SpannedString(str), Toast.LENGTH_SHORT).show()
        }
    }
}
