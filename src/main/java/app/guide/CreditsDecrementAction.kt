/*
 * Scrolls the pager back one page only when the remaining value is from 1 to 3; for example, 3
 * goes to page 2.
 */
package app.guide

import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState

internal class CreditsDecrementAction(
    private val creditStore: PagerState,
    private val remaining: State<*>,
) {

    suspend fun run() {
        if ((remaining.value as Number).toInt() > 0 && (remaining.value as Number).toInt() <= 3) {
            val nextValue = (remaining.value as Number).toInt() - 1
            creditStore.animateScrollToPage(nextValue)
        }
    }
}
