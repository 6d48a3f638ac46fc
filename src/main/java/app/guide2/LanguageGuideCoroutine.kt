/*
 * Runs a placement sequence as a state machine over label. When state is LanguageGuide.GUIDE, it
 * asks the PlacementManager for placement "5004" with a TaggedDispatcher around the consent
 * manager. It then prepares "5005" once that request is done, whether it returned at once or
 * resumed later. invoke builds a fresh copy through create and starts it, so each call keeps its
 * own label.
 */
package app.guide2

import android.content.Context

import androidx.lifecycle.y_2

import com.google.android.gms.internal.consent_sdk.b_2
import com.google.android.gms.internal.measurement.N1_2

import consent.ConsentManager

import continuations.Continuation

import coroutines.SuspendLambda

import app.dispatch.TaggedDispatcher

import intrinsics.CoroutineSingletons

import placements.PlacementManager

import tasks.Scope

import kotlin.Unit

class LanguageGuideCoroutine(
    @JvmField val state: LanguageGuide,
    @JvmField val step: PlacementManager,
    @JvmField val context: Context,
    @JvmField val consentManager: ConsentManager,
    @JvmField val source: y_2,
    completion: Continuation?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var label: Int = 0

    override fun create(p1: Any?, completion: Continuation): Continuation =
        LanguageGuideCoroutine(state, step, context, consentManager, source, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as Scope, p2 as Continuation) as LanguageGuideCoroutine)
        .invokeSuspend(Unit)

    override fun invokeSuspend(p1: Any?): Any? {
        val suspend = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                N1_2.A(p1)
                // Any other state returns Unit without requesting or preparing anything.
                if (state == LanguageGuide.GUIDE) {
                    val dispatcher = TaggedDispatcher(consentManager)
                    val options = b_2(0)
                    label = 1
                    // label is set before the call so that a later resume enters branch 1. If the
                    // request returns without suspending, "5005" is prepared right away on this
                    // same pass.
                    if (step.request(context, "5004", dispatcher, options, source, true, this) === suspend)
                        return suspend
                    PlacementManager.prepare(context, "5005")
                }
            }
            1 -> {
                N1_2.A(p1)
                PlacementManager.prepare(context, "5005")
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
