/*
 * Scrolls the pager to the page after the given index; when invoked as a scope function, it
 * ignores the scope.
 */
package app.guide

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class IndexAdvanceAction(
    private val creditStore: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        creditStore.animateScrollToPage(index + 1)
    }
}
