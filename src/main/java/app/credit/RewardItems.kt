package app.credit

import app.model.CreditItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reward items waiting on the credit screen; CreditLoadCoroutine feeds them into the reward
 * badge. Completing an item that has a reward not yet claimed makes the badge count it.
 */
object RewardItems {
    val items: MutableStateFlow<List<CreditItem>> = MutableStateFlow(emptyList())

    fun update(item: CreditItem) {
        items.value = items.value.filter { it.id != item.id } + item
    }
}
