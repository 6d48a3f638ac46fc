/*
 * Takes each upstream value and, by kind, maps, filters, forwards or turns it into state. The
 * cases are ad stats from preferences, tracking of Compose press, hover, focus and drag
 * interactions, purchase dismissal, take-while and first-match aborts, a one-time START sharing
 * command, a group label with its load time, and WorkManager constraint callbacks.
 * StatsFlowBuilder creates several kinds around its upstream. What source and downstream hold
 * changes with kind, and each branch casts them, so constructor arguments must fit the kind.
 */
package app.ads.analytics

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.consent.AgreementViewModel
import app.country.GroupList
import app.prefs.appPreferences
import app.purchase.PurchaseState

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

import kotlin.Unit
import kotlin.jvm.internal.Ref

// One collector class shared by several flows; `kind` selects what emit does with each value.
class StatsFlowCollector : FlowCollector<Any?> {

    constructor(source: Serializable, downstream: FlowCollector<Any?>, kind: Int) {
        this.kind = kind
        this.source = source
        this.downstream = downstream
    }

    constructor(downstream: Any?, kind: Int, source: Any?) {
        this.kind = kind
        this.downstream = downstream
        this.source = source
    }

    /**
     * Fixes kind 5, where downstream is the predicate and source is the slot that receives the
     * first match.
     */
    constructor(downstream: suspend (Any?) -> Boolean, source: Ref.ObjectRef<Any?>) {
        this.kind = 5
        this.downstream = downstream
        this.source = source
    }

    /**
     * Any value outside 0 to 8 reaches the WorkManager constraints branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val source: Any?

    @JvmField
    val downstream: Any?

    // Emits START once, as soon as the count becomes positive.
    suspend fun emitStart(count: Int) {
        // source is a BooleanRef that lasts as long as this collector. With counts 0, 2, 1, the 0
        // is ignored, the 2 emits START and sets the flag, and the 1 emits nothing.
        if (count <= 0) {
            return Unit
        }
        val flag = source as Ref.BooleanRef
        if (flag.element) {
            return Unit
        }
        flag.element = true
        (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
        return Unit
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val preferences = value as Preferences
                // A missing stats string emits null rather than being skipped, so downstream also
                // sees the stats being removed.
                val s = preferences[AdStatsRegistry.getStats(source as String)]
                val next = if (s != null) AdLogTag.create(s) else null
                (downstream as FlowCollector<Any?>).emit(next)
                return Unit
            }

            1 -> {
                val event = value as Interaction
                // The list keeps presses not yet released or cancelled, and the state is true
                // while the list is non-empty. Press A, Press B, Release A leaves [B], which is
                // still true. Other interaction types leave the list as it is.
                val list = downstream as ArrayList<Interaction>
                if (event is PressInteraction.Press) {
                    list.add(event)
                } else if (event is PressInteraction.Release) {
                    list.remove(event.press)
                } else if (event is PressInteraction.Cancel) {
                    list.remove(event.press)
                }
                val b1 = !list.isEmpty()
                (source as MutableState<Boolean>).value = b1
                return Unit
            }

            2 -> {
                // Only true acts: it first clears the purchase state's visible flag, then runs the
                // callback in source.
                if (value as Boolean) {
                    val state = downstream as PurchaseState
                    state.visible.value = false
                    (source as Function0<*>).invoke()
                }
                return Unit
            }

            3 -> {
                // Remembers an exception thrown downstream before rethrowing it.
                try {
                    (downstream as FlowCollector<Any?>).emit(value)
                } catch (t: Throwable) {
                    (this.source as Ref.ObjectRef<Throwable>).element = t
                    // The throwable stays in the shared ref after this rethrow leaves the
                    // collector.
                    throw t
                }
                return Unit
            }

            4 -> {
                // Values pass while the predicate holds. The first failing value is dropped and
                // ends collection with an abort owned by this collector.
                val ok = (source as suspend (Any?) -> Boolean)(value)
                if (ok) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
                return Unit
            }

            5 -> {
                // Values that fail the predicate are dropped silently. The first match is stored,
                // then collection is aborted, so later values are never seen.
                val ok = (downstream as suspend (Any?) -> Boolean)(value)
                if (ok) {
                    (source as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
                return Unit
            }

            6 -> {
                // The value arrives as a Number and is truncated to Int before the start check.
                return emitStart((value as Number).toInt())
            }

            7 -> {
                val h = value as GroupList
                // GroupList.EMPTY shows as "--", and any other group shows its name.
                val s = if (h == GroupList.EMPTY) "--" else h.name
                val preferences = appPreferences().sharedPreferences!!
                // A missing timestamp reads as 0, so the epoch is formatted. sharedPreferences
                // must be non-null, or the !! throws.
                val loadedAt = preferences.getLong("loaded:at", 0L)
                val formatted = (source as AgreementViewModel).dateFormat.format(loadedAt)
                (downstream as FlowCollector<Any?>).emit(Pair(s, formatted))
                return Unit
            }

            8 -> {
                val event = value as Interaction
                val isFlag = event is PressInteraction
                val state = downstream as W.a_2
                // Press interactions take one of the two paths below and never touch the list of
                // hover, focus and drag interactions.
                if (isFlag) {
                    if (state.x0) {
                        state.x0(event as PressInteraction)
                    } else {
                        state.y0_3.a(event)
                    }
                } else {
                    // The layer is created on the first non-press interaction, stored in u0 and
                    // reused after that.
                    var stateLayer = state.u0
                    if (stateLayer == null) {
                        val t0 = state.t0
                        val q0 = state.q0
                        stateLayer = J0.p_2()
                        stateLayer.a = q0
                        stateLayer.b = t0
                        stateLayer.c = Animatable(0.0f, Float.VectorConverter, 0.01f)
                        stateLayer.d = ArrayList<Interaction>()
                        P0.k_2.j(state)
                        state.u0 = stateLayer
                    }
                    // Each Exit, Unfocus, Stop or Cancel removes its matching start event.
                    // Interaction types not listed leave the method before any animation.
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    if (event is HoverInteraction.Enter) {
                        interactions.add(event)
                    } else if (event is HoverInteraction.Exit) {
                        interactions.remove(event.enter)
                    } else if (event is FocusInteraction.Focus) {
                        interactions.add(event)
                    } else if (event is FocusInteraction.Unfocus) {
                        interactions.remove(event.focus)
                    } else if (event is DragInteraction.Start) {
                        interactions.add(event)
                    } else if (event is DragInteraction.Stop) {
                        interactions.remove(event.start)
                    } else {
                        if (event !is DragInteraction.Cancel) {
                            return Unit
                        }
                        interactions.remove(event.start)
                    }
                    // The newest remaining interaction decides the target. stateLayer.e holds the
                    // one last animated for, so nothing launches when it is unchanged.
                    val current = interactions.lastOrNull()
                    if (stateLayer.e as Interaction? != current) {
                        val scope = source as CoroutineScope
                        if (current != null) {
                            // Animate towards the alpha of the newest interaction.
                            val rippleAlpha = (stateLayer.b as Function0<*>).invoke() as W.b_2
                            var targetAlpha = 0.0f
                            val isHover = current is HoverInteraction.Enter
                            // For example, hover enter then focus gives [hover, focus], so the
                            // focus alpha is used. After an unfocus the list is [hover], so the
                            // hover alpha is used.
                            if (isHover) {
                                targetAlpha = rippleAlpha.c
                            } else if (current is FocusInteraction.Focus) {
                                targetAlpha = rippleAlpha.b
                            } else if (current is DragInteraction.Start) {
                                targetAlpha = rippleAlpha.a
                            }
                            // Hover keeps the default spec, while focus and drag use a 45 ms
                            // linear tween.
                            var spec: TweenSpec<Float> = W.f_2.a
                            if (!isHover) {
                                if (current is FocusInteraction.Focus) {
                                    spec = TweenSpec(45, 0, LinearEasing)
                                } else if (current is DragInteraction.Start) {
                                    spec = TweenSpec(45, 0, LinearEasing)
                                }
                            }
                            scope.launch(block = W.h_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            // No interaction left: fade out with the spec of the previous one.
                            val previous = stateLayer.e as Interaction?
                            var spec: TweenSpec<Float> = W.f_2.a
                            // The fade-out takes 150 ms linear only after a drag start, and the
                            // default spec is used otherwise.
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                                spec = TweenSpec(150, 0, LinearEasing)
                            }
                            scope.launch(block = W.i_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit)
                        }
                        stateLayer.e = current
                    }
                }
                return Unit
            }

            else -> {
                // Forwards each constraints state to the listener together with this collector's
                // WorkSpec.
                val c = value as ConstraintsState
                val p = source as WorkSpec
                (downstream as OnConstraintsStateChangedListener).onConstraintsStateChanged(p, c)
                return Unit
            }
        }
    }
}
