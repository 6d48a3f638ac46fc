package app.credit

import app.Wait
import app.core.AppContainer
import app.service2.ConfigStore
import app.tasks.TaskCacheManager
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A completed reward task adds its time to the credits and is stored under cred:tasks. */
@RunWith(RobolectricTestRunner::class)
class CreditRewardTest {
    @Test
    fun rewardTaskAddsTime() {
        val vm = CreditViewModel(AppContainer.application())
        assertTrue(Wait.until { TaskCacheManager.videoTaskFlow.value.isNotEmpty() })
        val task = TaskCacheManager.videoTaskFlow.value.first { it.id in TaskCacheManager.videoTaskIds }
        // DataStore's first read can race the app's first write of the store file; a second read sees the file.
        val before = Wait.on { runCatching { ConfigStore.additionalFlow().first() }.getOrElse { ConfigStore.additionalFlow().first() } }
        vm.completeTask(task.id)
        assertTrue(Wait.until { Wait.on { ConfigStore.additionalFlow().first() } == before + task.reward.toLong() })
        assertTrue(TaskCacheManager.taskCache.containsKey(task.id))
    }
}
