/*
 * Provides implementations of many small callback interfaces with no state besides kind, which
 * picks the behaviour inside methods that handle more than one case. Each method either forwards
 * to a library helper, returns one of a few fixed objects or writes a log entry. Methods that do
 * not switch on kind behave the same for every instance.
 */
package app.task

import android.util.Log
import android.view.ViewGroup
import app.executor.MainThreadExecutor
import app.handler.Callback
import app.handler.Value
import app.logging.AppLog
import app.render.SvgRenderer
import app.transition.ListenerNotifier
import app.transition.TransitionCallbacks
import app.transition.TransitionTarget
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.histogram.util.Cancelable
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.json.TemplateParsingEnvironment
import java.util.concurrent.ScheduledExecutorService

/**
 * Implements several callback interfaces; [kind] selects the behaviour.
 */
class ForwardingCallbacks(val kind: Int) :
    Callback,
    InstanceFactory,
    OnFailureListener,
    OnCompleteListener<Any?>,
    HeightCalculatorFactory,
    ListenerNotifier,
    TemplateParsingEnvironment.TemplateFactory<Any>,
    Cancelable,
    HistogramFilter,
    AssertionErrorHandler,
    ValueValidator<Any> {

    override fun onEvent(event: Value) {
        // Intentionally empty.
    }

    /**
     * Kinds 10 to 13 map to start, end, cancel and pause, and every other kind resumes. isLast is
     * not consulted.
     */
    override fun notifyListener(transitionSet: TransitionCallbacks, transition: TransitionTarget, isLast: Boolean) {
        when (kind) {
            10 -> transitionSet.onTransitionStart(transition)
            11 -> transitionSet.onTransitionEnd(transition)
            12 -> transitionSet.onTransitionCancel(transition)
            13 -> transitionSet.onTransitionPause(transition)
            else -> transitionSet.onTransitionResume(transition)
        }
    }

    /**
     * Kinds 1, 2 and 3 each read a different executor holder of the registrar, and any other kind
     * returns the main-thread executor.
     */
    override fun create(container: SvgRenderer): Any? = when (kind) {
        1 -> ExecutorsRegistrar.a_5.get() as ScheduledExecutorService
        2 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        3 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        else -> MainThreadExecutor.INSTANCE
    }

    /**
     * Kind 8 returns the dynamic calculator and any other kind the max calculator, both built from
     * the same layout and callbacks.
     */
    override fun getCardHeightCalculator(
        layout: ViewGroup,
        measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCount: HeightCalculatorFactory.GetTabCountFn,
    ): ViewPagerFixedSizeLayout.HeightCalculator = when (kind) {
        8 -> DynamicCardHeightCalculator(layout, measureTabHeight, getTabCount)
        else -> MaxCardHeightCalculator(layout, measureTabHeight, getTabCount)
    }

    /**
     * Kind 28 casts the value to String before validating, so a non-String value throws
     * ClassCastException. Other kinds pass the value through unchanged.
     */
    override fun isValid(value: Any): Boolean = when (kind) {
        28 -> JsonFieldParser.a(value as String)
        else -> JsonParsers.d(value)
    }

    /**
     * Both kinds log the same error on failure, and only the success message differs: kind 6
     * reports a received token and other kinds report a topic subscription.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            6 -> {
                if (!task.isSuccessful) {
                    AppLog.error("sfcm", "Fetching FCM registration token failed", task.exception)
                } else {
                    AppLog.debug("sfcm", "FCM registration token received")
                }
            }
            else -> {
                if (!task.isSuccessful) {
                    AppLog.error("sfcm", "Fetching FCM registration token failed", task.exception)
                } else {
                    AppLog.debug("sfcm", "Subscribed to topic: all_group")
                }
            }
        }
    }

    /**
     * Logs the settings fetch error for every kind and does not rethrow it.
     */
    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    /**
     * Kind 25 and all other kinds use different companion helpers, and the message is passed to
     * them unchanged.
     */
    override fun report(message: String): Boolean = when (kind) {
        25 -> HistogramFilter.Companion.a(message)
        else -> HistogramFilter.Companion.b(message)
    }
}
