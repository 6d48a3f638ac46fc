package app.credit

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tasks.CreditTask
import app.ui.WatchAdCard
import kotlinx.coroutines.CoroutineScope

/**
 * Card of a main credit task (CardContent kind 1, app.ui.WatchAdCard): the reward it gives and a
 * "Watch" button, shown while the task can be watched, that starts the reward flow for the task
 * (CreditResultLambda mode 1, then CreditClickLambda); [message] is shown if the reward fails.
 */
@Composable
fun CreditTaskItem(task: CreditTask, viewModel: CreditViewModel, scope: CoroutineScope, context: Context, message: String) {
    val onWatch = remember(task.id, viewModel, scope, context, message) { CreditResultLambda(scope, viewModel, context, message) }
    WatchAdCard(CreditViewModel.formatDuration(task.reward), ready = true, enabled = task.enabled) { onWatch(task.id) }
}

/**
 * Row of a secondary task: its reward and how often it was completed, display only.
 */
@Composable
fun SecondaryTaskItem(task: CreditTask, viewModel: CreditViewModel) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("+" + CreditViewModel.formatDuration(task.reward), style = MaterialTheme.typography.bodyMedium)
        Text(if (task.count > 0) "Done" else "", style = MaterialTheme.typography.bodySmall)
    }
}

/** The fixed items of the credit list. */
object CreditListSections {
    /** Shown when there is no main task to watch. */
    val emptyState: @Composable LazyItemScope.() -> Unit = {
        Text("No rewards available right now", Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }

    /** Heading above the secondary tasks. */
    val secondaryHeader: @Composable LazyItemScope.() -> Unit = {
        Text("More ways to earn", Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
    }
}
