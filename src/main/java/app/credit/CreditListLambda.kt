/*
 * Builds one function object whose behavior is fixed by the constructor that created it. The seven
 * fields have no fixed types and every mode shares them, so each field's meaning depends on mode
 * and invoke casts each one back. A wrong argument type or state value throws ClassCastException.
 * listState and flagState are read on each call, so every call reflects their current values.
 */
package app.credit

import android.content.Context
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ads.banner.AdBannerHost
import app.list.ListController
import app.list.ListItemKey
import app.list.ListItemRow
import app.list.ListSections
import app.tasks.CreditTask
import kotlinx.coroutines.CoroutineScope

// Mode 0 fills the credit list, mode 1 fills an item list, mode 2 builds a navigation transition.
internal class CreditListLambda : (Any?) -> Any? {
    /**
     * Set only by the constructors: 1 for the ListController constructor, 0 for the AdBannerHost
     * constructor and 2 for the ComposeNavigator constructor.
     */
    private val mode: Int
    /**
     * Mode 0 expects a Pair of two CreditTask lists: the first holds primary tasks and the second
     * holds other tasks. Modes 1 and 2 expect a List.
     */
    private val listState: State<*>
    /**
     * Mode 0 uses a true value to hide the banner under the empty state. Mode 1 passes it to each
     * row. Mode 2 uses a true value to force the z-index down.
     */
    private val flagState: MutableState<*>
    /**
     * Holds an AdBannerHost in mode 0, a ListController in mode 1 and the per-entry z-index map in
     * mode 2.
     */
    private val owner: Any?
    private val controller: Any?
    private val extra: Any?
    private val source: Any?
    private val detail: Any?

    constructor(
        owner: ListController,
        flagState: MutableState<*>,
        source: MutableState<*>,
        detail: MutableState<*>,
        listState: State<*>,
        extra: State<*>,
        controller: (Any?, Any?) -> Any?,
    ) {
        mode = 1
        this.listState = listState
        this.owner = owner
        this.flagState = flagState
        this.controller = controller
        this.extra = extra
        this.source = source
        this.detail = detail
    }

    /**
     * The parameter order differs from the mode 1 constructor, so each call site must match the
     * types exactly.
     */
    constructor(
        listState: State<*>,
        flagState: MutableState<*>,
        owner: AdBannerHost,
        controller: CreditViewModel,
        extra: CoroutineScope,
        source: Context,
        detail: String,
    ) {
        mode = 0
        this.listState = listState
        this.flagState = flagState
        this.owner = owner
        this.controller = controller
        this.extra = extra
        this.source = source
        this.detail = detail
    }

    constructor(
        owner: MutableObjectFloatMap<String>,
        controller: ComposeNavigator,
        extra: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition,
        source: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition,
        detail: (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?,
        listState: State<*>,
        flagState: MutableState<*>,
    ) {
        mode = 2
        this.owner = owner
        this.controller = controller
        this.extra = extra
        this.source = source
        this.detail = detail
        this.listState = listState
        this.flagState = flagState
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as LazyListScope
                // Example: with Pair(emptyList, others), the empty-state item is shown, followed
                // by the "credit" banner only when flagState is false.
                val empty = ((listState.value as Pair<*, *>).first as List<*>).isEmpty()
                val host = owner as AdBannerHost
                if (empty) {
                    scope.item(content = CreditListSections.emptyState)
                    if (!(flagState.value as Boolean)) {
                        scope.item { CreditUiLambda(0, host)() }
                    }
                }
                val pending = (listState.value as Pair<*, *>).first as Collection<*>?
                val viewModel = controller as CreditViewModel
                // Each primary task gets a row keyed by its id, followed by the "earn_credit"
                // banner. Lazy list keys must be unique, so two tasks with the same id would fail.
                if (!pending.isNullOrEmpty()) {
                    val tasks = (listState.value as Pair<*, *>).first as List<CreditTask>
                    val context = source as Context
                    val message = detail as String
                    val coroutineScope = extra as CoroutineScope
                    scope.items(tasks, key = { it.id }) { task ->
                        CreditTaskItem(task, viewModel, coroutineScope, context, message)
                    }
                    scope.item { CreditUiLambda(1, host)() }
                }
                // The header appears only for a non-empty second list. The items call below still
                // runs and adds nothing when that list is empty.
                if (!((listState.value as Pair<*, *>).second as Collection<*>).isEmpty()) {
                    scope.item(content = CreditListSections.secondaryHeader)
                }
                val others = (listState.value as Pair<*, *>).second as List<CreditTask>
                scope.items(others, key = { it.id }) { task ->
                    SecondaryTaskItem(task, viewModel)
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyListScope
                val itemsState = listState
                val size = (itemsState.value as List<*>).size
                val listController = owner as ListController
                val first = source as MutableState<*>
                val second = detail as MutableState<*>
                val flag = flagState
                val onAction = controller as (Any?, Any?) -> Any?
                val selection = extra as State<*>
                // The row count is the list's size at this call. Each row gets only its index,
                // together with the shared states and the callback.
                scope.items(size, key = ListItemKey(itemsState, 0)) { index ->
                    ListItemRow(listController, flag, first, second, itemsState, selection, onAction, index)
                }
                scope.item(content = ListSections.footer)
                return Unit
            }
            else -> {
                val transition = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // Only transitions that start from an entry in listState's list get the supplied
                // animations. All other transitions use None for both enter and exit.
                val contains = (listState.value as List<*>).contains(transition.initialState)
                val content: ContentTransform
                if (contains) {
                    val zIndices = owner as MutableObjectFloatMap<String>
                    // An entry with no stored value starts at 0. Example: a forward move from A
                    // (0) to B gives B a value of 1. A pop from B (1), or any move while flagState
                    // is true, gives the target 0.
                    var zIndex = zIndices.getOrPut(transition.initialState.id) { 0.0f }
                    // A transition between entries with the same id keeps the initial value
                    // unchanged.
                    if (transition.targetState.id != transition.initialState.id) {
                        if (!isPop(controller as ComposeNavigator) && !(flagState.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Storing the value under the target id means the next transition out of that
                    // entry starts from it.
                    zIndices[transition.targetState.id] = zIndex
                    val enter = (extra as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)(transition)
                    val exit = (source as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)(transition)
                    // The enter, exit and size lambdas all receive the same transition scope.
                    val sizeTransform = (detail as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?)(transition)
                    content = ContentTransform(enter, exit, zIndex, sizeTransform)
                } else {
                    content = EnterTransition.None togetherWith ExitTransition.None
                }
                return content
            }
        }
    }

    // ComposeNavigator.isPop is internal to navigation-compose; its state is read through the
    // compiled getter.
    private fun isPop(navigator: ComposeNavigator): Boolean =
        (navigator.javaClass.getMethod("isPop\$navigation_compose_release").invoke(navigator) as State<*>).value as Boolean
}
