/*
 * Backs the credit screen. On creation it starts loading credit state and the cached tasks.
 * completeTask(String) marks a video task done, stores its completion time in preferences, and
 * triggers a refresh and a reward toast. rewardCount and sheetOpen are state flows that the UI
 * reads. The companion object formats reward durations and opens RedeemActivity for a placement
 * code.
 */
package app.credit

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.logging.AppLog
import app.prefs.AppPreferences
import app.redeem.RedeemActivity
import app.status.AppState
import app.tasks.CreditTask
import app.tasks.delayCoroutine
import app.tasks.refreshCoroutine
import app.tasks.TaskCacheManager
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CreditViewModel (application: Application) : AndroidViewModel(application) {
    val rewardCount = MutableStateFlow(0)
    // The credits sheet of the home screen (the "credits" tag of the first commit's bottom sheet).
    val sheetOpen = MutableStateFlow(false)

    /**
     * Both coroutines run in viewModelScope and are cancelled when the view model is cleared;
     * neither waits for the other.
     */
    init {
        viewModelScope.launch(block = CreditLoadCoroutine(this))
        viewModelScope.launch(block = LoadTasksCoroutine())
    }

    fun completeTask(taskId: String) {
        AppLog.log("cred", "completeTask: $taskId")
        var mods = false
        val list: List<CreditTask> = TaskCacheManager.videoTaskFlow.value
        // The lookup uses the flow's current value. An unknown id skips everything, including the
        // refresh and the toast.
        val count = list.indexOfFirst { it -> it.id == taskId }
        if(count != -1) {
            mods = true
            val task = list[count]
            // The count is capped at 1: 0 becomes 1, and 1 stays 1.
            task.count = min(task.count + 1, 1)
            val taskId1 = task.id
            // Only ids in videoTaskIds start delayCoroutine with the task's reward and record a
            // completion time.
            if(TaskCacheManager.videoTaskIds.contains(taskId1)) {
                val reward = task.reward.toLong()
                AppState.scope.launch { delayCoroutine(reward) }
                val now = System.currentTimeMillis()
                TaskCacheManager.taskCache[taskId1] = now
                // The id-to-millis map is saved as JSON under "cred:tasks". apply writes it
                // asynchronously.
                val tasksJson = Json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), TaskCacheManager.taskCache)
                val sp = AppPreferences.get().prefs!!.edit()
                sp.putString("cred:tasks", tasksJson)
                sp.apply()
            }
            else {
                AppLog.warn("cred", "not a reward id [$taskId]", null)
                // For a listed task that is not a reward id, mods returns to false, so no toast is
                // shown, but the refresh below still runs.
                mods = false
            }
            AppState.scope.launch { refreshCoroutine() }
        }
        if(mods) {
            viewModelScope.launch(block = RewardToastCoroutine(this, taskId))
        }
    }

    /** Opens the reward for the placement [code]; the caller then waits in RetryRunner.runWithRetry. */
    fun completeTask(context: Context, code: String) = startRedeemActivity(context, code)

    /** Same as [completeTask] (context, code): opens the reward for the placement. */
    fun fetch(context: Context, code: String) = startRedeemActivity(context, code)

    companion object {
        // Example: 120 gives "2 mins.", and 125 gives "2:05".
        fun formatDuration(seconds: Int): String {
            var min = seconds / 60
            var sec = seconds % 60
            if(sec == 0) {
                return "$min mins."
            }
            else {
                return String.format(
                    "%d:%02d", *arrayOf<Any?>(
                        Integer.valueOf(min),
                        Integer.valueOf(sec)
                    )
                )
            }
        }

        fun startRedeemActivity(context: Context, code: String) {
            val intent = Intent(context, RedeemActivity::class.java)
            intent.putExtra("code", code)
            // Each launch carries a fresh random session string along with the code.
            intent.putExtra("session", java.util.UUID.randomUUID().toString())
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
