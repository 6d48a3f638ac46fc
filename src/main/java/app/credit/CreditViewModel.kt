package app.credit

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.log.Log
import app.prefs.SharedPrefsHolder
import app.redeem.RedeemActivity
import app.status.CoroutineStatus
import app.tasks.CreditTask
import app.tasks.DelayCoroutine
import app.tasks.RefreshCoroutine
import app.tasks.TaskCacheManager
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CreditViewModel (application: Application) : AndroidViewModel(application) {
    val rewardCount = MutableStateFlow(0)

    init {
        viewModelScope.launch(block = CreditCoroutine(this))
        viewModelScope.launch(block = InitialLoadCoroutine())
    }

    /**
     * Marks a task done, records when it happened, and shows a reward toast only for ids in
     * videoTaskIds.
     */
    fun completeTask(taskId: String) {
        Log.log("cred", "completeTask: $taskId")
        var mods = false
        val list = TaskCacheManager.videoTaskFlow.value as List<CreditTask>
        val count = list.indexOfFirst { it -> it.id == taskId }
        if(count != -1) {
            mods = true
            val task = list[count]
            // The count is capped at 1, so completing the same task again leaves it at 1.
            task.count = min(task.count + 1, 1)
            val taskId1 = task.id
            if(TaskCacheManager.videoTaskIds.contains(taskId1)) {
                // The reward, in seconds as formatDuration reads it, is passed to DelayCoroutine
                // as a Long.
                val reward = task.reward.toLong()
                CoroutineStatus.scope.launch(block = DelayCoroutine(reward))
                val now = System.currentTimeMillis()
                TaskCacheManager.taskCache[taskId1] = now
                // The whole id-to-timestamp map is written again as JSON under "cred:tasks" on
                // each completion.
                val tasksJson = Json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), TaskCacheManager.taskCache)
                val sp = SharedPrefsHolder.get().prefs!!.edit()
                sp.putString("cred:tasks", tasksJson)
                // apply() writes asynchronously, so the stored map may lag briefly behind
                // taskCache.
                sp.apply()
            }
            else {
                Log.warn("cred", "not a reward id [$taskId]", null)
                // An unknown id clears mods, so no toast is shown, but the refresh below still
                // runs.
                mods = false
            }
            CoroutineStatus.scope.launch(block = RefreshCoroutine(TaskCacheManager))
        }
        if(mods) {
            viewModelScope.launch(block = RewardToastCoroutine(this, taskId))
        }
    }

    companion object {
        /**
         * Whole minutes give "N mins.", otherwise minutes and zero-padded seconds: 120 gives "2
         * mins.", 125 gives "2:05".
         */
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

        fun startRedeemActivity(context: Context, session: String) {
            val intent = Intent(context, RedeemActivity::class.java)
            intent.putExtra("code", session)
            intent.putExtra("session", session)
            context.startActivity(intent)
        }
    }
}
