/*
 * Drives a fling toward a moving target inside an animation scope. Each pass scrolls the
 * controller by the gap between the target and the animated value, either all at once or as one
 * fixed step followed by a tween. During the tween, a kind 0 CompositeLambda picks up new drag
 * snapshots and sets the shared changed flag; the snapshot waits after a pass can set it too. The
 * loop repeats only while that flag is true. The refs are shared with the controller and the step
 * listener, so their values can change between passes.
 */
package app.core2

import app.animation.AnimationState
import app.animation.DefaultEasing
import app.animation.SpringSpecs
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal class FlingAnimationLambda(
    private val targetRef: Ref.FloatRef,
    private val animatedRef: Ref.ObjectRef<AnimationState>,
    private val snapshotRef: Ref.ObjectRef<DragSnapshot>,
    private val threshold: Float,
    private val controller: FlingController,
    private val pxPerStep: Float,
    private val metrics: Dimensions,
) {
    suspend fun run(scope: AnimationScope) {
        // Starts as true so that the loop runs at least once.
        val changed = Ref.BooleanRef().apply { element = true }
        while (changed.element) {
            changed.element = false
            val position = targetRef.element - animatedRef.element.value
            // Immediate or small deltas are applied at once; larger ones are animated towards the target
            if (snapshotRef.element.isImmediate || abs(position) < threshold) {
                controller.scrollBy(scope, position)
                changed.element = controller.awaitNextSnapshot(snapshotRef, targetRef, metrics, animatedRef, 50L)
                continue
            }
            val direction = sign(position)
            val step = direction * threshold
            controller.scrollBy(scope, step)
            animatedRef.element = SpringSpecs.copy(
                state = animatedRef.element,
                value = animatedRef.element.value + step,
            )
            // Example: a remaining gap of 300 with a pxPerStep of 10 gives 30 steps, and any
            // result is capped at 100.
            val stepCount = (abs(targetRef.element - animatedRef.element.value) / pxPerStep)
                .roundToInt()
                .coerceAtMost(100)
            SpringSpecs.animateTo(
                state = animatedRef.element,
                target = targetRef.element,
                spec = SpringSpecs.tween(stepCount, easing = DefaultEasing.curve),
                sync = true,
                callback = AnimationStepListener(
                    lastValue = Ref.FloatRef().apply { element = animatedRef.element.value },
                    controller = controller,
                    scope = scope,
                    configure = CompositeLambda(controller, snapshotRef, targetRef, metrics, changed, 0),
                    kind = 1,
                ),
            )
            if (!changed.element) {
                // The wait gets whatever is left of 50 after the tween's step count; for example,
                // 30 steps leave 20.
                val remaining = 50L - stepCount
                changed.element = controller.awaitNextSnapshot(snapshotRef, targetRef, metrics, animatedRef, remaining)
            }
        }
    }
}
