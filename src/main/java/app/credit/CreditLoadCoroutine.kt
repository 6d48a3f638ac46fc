package app.credit

import app.achievement.EventCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that collects the reward items on behalf of [viewModel]: EventCollector kind 2 sets
 * its rewardCount to the items completed but not yet claimed.
 */
class CreditLoadCoroutine(
    val viewModel: CreditViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collecting a state flow does not complete; it ends when the view model's scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        RewardItems.items.collect(EventCollector(2, viewModel))
    }
}
