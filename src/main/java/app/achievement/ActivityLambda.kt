/*
 * Returns one Jetpack object scoped to the activity, chosen by caseIndex: a view-model factory,
 * store or creation extras, a saved-state factory, a fully-drawn report, a FullyDrawnReporter or a
 * back-press dispatcher. Case 5 builds a second instance with index 4 as the reporter's callback,
 * so reporting calls reportFullyDrawn on the same activity.
 */
package app.achievement

import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import app.activity.BackCallbackHandle
import app.task.DispatchTask

// Creates or runs the activity component picked by caseIndex.
class ActivityLambda(
    val activity: ComponentActivity,
    val caseIndex: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> SavedStateViewModelFactory(activity.getApplication(), activity, activity.getIntent()?.getExtras())
            4 -> {
                activity.reportFullyDrawn()
                // Returning Unit lets case 5 use this case as a () -> Unit callback.
                Unit
            }
            5 -> FullyDrawnReporter(
                activity.reportFullyDrawnExecutor,
                ActivityLambda(activity, 4) as () -> Unit
            )
            else -> {
                val onBackPressedDispatcher = OnBackPressedDispatcher(
                    BackCallbackHandle(activity, 1))
                // On API 33 and above, the dispatcher is also wired to the back invoker. Off the
                // main thread this is posted to the main looper through DispatchTask; on it, the
                // observer is added directly.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    val lambda = DispatchTask(activity, 20, onBackPressedDispatcher)
                    if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                        android.os.Handler(android.os.Looper.getMainLooper()).post(lambda)
                    } else {
                        activity.addObserverForBackInvoker(onBackPressedDispatcher)
                    }
                }
                onBackPressedDispatcher
            }
        }

}
