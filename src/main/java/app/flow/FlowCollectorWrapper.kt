/*
 * Routes every emitted value to one of six behaviours picked by the integer kind. The behaviours
 * are key-based duplicate suppression for TransformFlow, skipping values until a predicate first
 * fails, emitting inside a captured coroutine context, copying a float event into observable
 * state, running a callback against transition state, and reporting ad platform initialization.
 * The three untyped slots are cast differently for each kind, so whoever builds the wrapper must
 * put values in the slots that kind expects. Kinds 0 and 1 keep mutable Ref state that lasts
 * across the emits of one collection.
 */
package app.flow

import ads.bridge.AdController
import ads.bridge.AdError2
import event.FloatEvent
import flowinternal.NO_VALUE
import flowinternal.emitInContext
import app.logging.AppLog
import kotlinx.coroutines.flow.FlowCollector
import ads.bridge.AdPlatform
import state.ObservableFloat
import state.ObservableValue
import state.ValueCell
import threading.threadContextOf
import transition.TransitionState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Collector whose behaviour is selected by [kind]; [first], [second] and [third]
 * hold the values that behaviour works on.
 */
class FlowCollectorWrapper<T> : FlowCollector<T> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The shared flag must start false so that values keep being tested until one fails the
     * predicate.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<T>, predicate: suspend (T) -> Boolean) {
        kind = 1
        first = matched
        third = downstream
        second = predicate
    }

    /**
     * threadContextOf is evaluated once here, and the result is reused by every kind 2 emit.
     */
    constructor(downstream: FlowCollector<T>, context: CoroutineContext) {
        kind = 2
        first = context
        second = threadContextOf(context)
        val forward: suspend (T) -> Unit = { downstream.emit(it) }
        third = forward
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // Pass the value on only when its key differs from the previous one.
                val key = (first as TransformFlow<T>).transform.invoke(value)
                val last = second as Ref.ObjectRef<Any?>
                val previous = last.element
                // NO_VALUE means no key has been seen, so the first value always passes; for
                // example, keys a, a, b emit the first and third values.
                if (previous === NO_VALUE || previous != key) {
                    last.element = key
                    (third as FlowCollector<T>).emit(value)
                }
            }
            1 -> {
                // Skip values until the predicate first fails, then pass everything on.
                val matched = first as Ref.BooleanRef
                // Once the flag is set, later values skip the predicate; with predicate x < 3 over
                // 1, 5, 2, the 1 is dropped and 5 and 2 are emitted.
                if (matched.element) {
                    (third as FlowCollector<T>).emit(value)
                    return
                }
                val predicate = second as suspend (T) -> Boolean
                if (!predicate(value)) {
                    matched.element = true
                    (third as FlowCollector<T>).emit(value)
                }
            }
            2 -> {
                // Emit downstream within the captured context.
                emitInContext(first as CoroutineContext, value, second, third as suspend (T) -> Unit)
            }
            3 -> {
                val event = value as FloatEvent
                // The event is applied only when the list holds more than one element; otherwise
                // both observables keep their state.
                if (((first as ObservableValue).value as List<*>).size > 1) {
                    (second as ObservableValue).value = true
                    val amount = event.amount
                    (third as ObservableFloat).floatValue = amount
                }
            }
            4 -> {
                // A false input always writes false; only true calls the callback, with the source
                // reading and the target value.
                var result = false
                if (value as Boolean) {
                    val callback = (third as ObservableValue).value as (Any?, Any?) -> Boolean
                    val transition = second as TransitionState
                    result = callback(transition.source.read(), transition.target.value)
                }
                (first as ValueCell).value = result
            }
            else -> {
                // Report the platform initialization result, then stop collecting.
                value as Boolean
                // A platform state of 1 counts as initialized; any other state reports error 1004
                // to the controller.
                val initialized = ((first as AdPlatform).state.value as Number).toInt() == 1
                val platform = third as AdPlatform
                val controller = second as AdController
                val platformName = platform.javaClass.simpleName
                if (initialized) {
                    // Mode 2 skips the success log.
                    when (controller.mode) {
                        2 -> {}
                        else -> AppLog.log("adm", "init ok")
                    }
                } else {
                    controller.onAdLoadFailed(platformName, AdError2("1004", "Platform initialization failed", null))
                }
                // Throwing here aborts the upstream collection once this first value has been
                // handled.
                throw CancellationException("done")
            }
        }
    }
}
