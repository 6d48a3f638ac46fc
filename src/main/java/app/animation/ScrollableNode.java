/*
 * Layout modifier node that measures its child and, while animating, reports an animated size and
 * placement offset. Q runs the measure pass. It first drops or caches an alignment depending on
 * whether two transition-state values are equal, then takes one of three paths. When scope.w() is
 * true, it records the measured size in lastSize. When isAnimating yields true, it feeds lastSize,
 * or the fresh size, into the optional size, offset and slide animations. Otherwise it places the
 * child as measured. p0 resets lastSize, so the next animating pass starts from a new measurement.
 */
package app.animation;

import N0.G_2;
import N0.I_2;
import N0.S_2;
import N0.V;

import P0.N_2;

import l8.t_2;

import app.function.UnitCallback;

import z.o0_2;
import z.p0_2;
import z.v0_2;

import k1.i_2;
import k1.k_2;
import k1.l_2;

public final class ScrollableNode extends BaseScrollNode {
    /**
     * Created once in the constructor with tag 1 and reused on each animating pass with
     * slideAnimation. onSizeEnter uses tag 0 with sizeAnimation.
     */
    public final TransitionCallback onOffsetEnter;
    public final TransitionCallback onSizeEnter;
    /**
     * Kept while the two compared transition-state values differ, and cleared when they match, so
     * resolveAlignment runs again only after such a reset.
     */
    public p0.e_2 alignment;
    public p0_2 offsetAnimation;
    public UnitCallback isAnimating;
    public EnterExitState enterTransition;
    public AnimationData animationData;
    public p0_2 sizeAnimation;
    public ExitState exitTransition;
    /**
     * Packed width in the high 32 bits and height in the low 32 bits, from the last measure where
     * scope.w() held. It is UnspecifiedSize.unspecified before that and after p0.
     */
    public long lastSize;
    public v0_2 transitionState;
    public p0_2 slideAnimation;

    public ScrollableNode(v0_2 transitionState,
                          p0_2 sizeAnimation,
                          p0_2 offsetAnimation,
                          p0_2 slideAnimation,
                          EnterExitState enterTransition,
                          ExitState exit,
                          UnitCallback state,
                          AnimationData animationData) {
        this.transitionState = transitionState;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.slideAnimation = slideAnimation;
        this.enterTransition = enterTransition;
        this.exitTransition = exit;
        this.isAnimating = state;
        this.animationData = animationData;
        this.lastSize = UnspecifiedSize.unspecified;
        k1.b_2.b(0, 0, 15);
        this.onSizeEnter = new TransitionCallback(this, 0);
        this.onOffsetEnter = new TransitionCallback(this, 1);
    }

    @Override
    public final I_2 Q(N_2 scope, G_2 measureScope, long constraints) {
        S_2 placeable;
        // An alignment is resolved only when none is cached. If resolveAlignment returns null,
        // p0.b_2.X is stored, so the lookup is not repeated on every pass.
        if (this.transitionState.a.r() == this.transitionState.d.getValue()) {
            this.alignment = null;
        } else if (this.alignment == null) {
            p0.e_2 resolved = this.resolveAlignment();
            this.alignment = resolved != null ? resolved : p0.b_2.X;
        }

        if (scope.w()) {
            placeable = measureScope.z(constraints);
            // width in the high 32 bits, height in the low 32 bits
            final long size = ((long) placeable.X << 32) | (placeable.Y & 0xffffffffL);
            // For example, a 200×100 child stores (200L << 32) | 100, which the animating path
            // later reads as its starting size.
            this.lastSize = size;
            return scope.G((int) (size >> 32), (int) (size & 0xffffffffL), t_2.X, new V(placeable, 5));
        } else if ((Boolean) this.isAnimating.invoke()) {
            AnimationData animation = this.animationData;
            EnterExitState enterState = animation.d;

            o0_2 noClipResult;
            // Each optional part of animationData is evaluated with a pair of SizeMeasure
            // callbacks, tagged 0/1 here and 2/3 below. A missing part leaves its result null.
            if (animation.a != null) {
                final SizeMeasure enterCallback = new SizeMeasure(enterState, animation.e, 0);

                SizeMeasure exitCallback = new SizeMeasure(enterState, animation.e, 1);
                noClipResult = animation.a
                        .a(enterCallback, exitCallback);
            } else {
                noClipResult = null;
            }

            o0_2 clipResult;
            if (animation.b != null) {
                final SizeMeasure enterCallback = new SizeMeasure(enterState, animation.e, 2);

                SizeMeasure exitCallback = new SizeMeasure(enterState, animation.e, 3);
                clipResult = animation.b
                        .a(enterCallback, exitCallback);
            } else {
                clipResult = null;
            }

            // reads the current state; the exit config is not used further
            if (animation.c.a.r() == EnterExitStateEnum.PreEnter) {
                AnimationConfig exitConfig = animation.e.a;
            } else {
                AnimationConfig exitConfig = animation.e.a;
            }

            o0_2 slideResult;
            if (animation.f != null) {
                AlignmentLocal fadeTarget = AlignmentLocal.h0;

                f.e_2 exitCallback = new f.e_2(null, enterState, animation.e, 7);
                slideResult = animation.f
                        .a(fadeTarget, exitCallback);
            } else {
                slideResult = null;
            }

            // Bundles the three optional results, any of which may be null, and PlaceableAction
            // receives the bundle for the placement step.
            f.e_2 result = new f.e_2(noClipResult, clipResult, slideResult, 6);
            placeable = measureScope.z(constraints);
            final long size = ((long) placeable.X << 32) | (placeable.Y & 0xffffffffL);
            // Animations start from the recorded lastSize. Only while it is still unspecified does
            // the size just measured take its place, for example (200L << 32) | 100 for a 200×100
            // child.
            final long currentSize = !k_2.a(this.lastSize, UnspecifiedSize.unspecified)
                    ? this.lastSize
                    : size;

            final o0_2 sizeResult;
            if (this.sizeAnimation != null) {
                final TransitionCallback animatedCallback = this.onSizeEnter;
                // OffsetCallback tags 0, 1 and 2 pair the size, offset and slide animations with
                // the same currentSize.
                final OffsetCallback exitCallback = new OffsetCallback(this, currentSize, 0);

                sizeResult = this.sizeAnimation.a(animatedCallback, exitCallback);
            } else {
                sizeResult = null;
            }

            // The animated size, or the measured size when there is no size animation, goes
            // through k1.b_2.d with the constraints before it becomes the reported size.
            final long animatedSize = k1.b_2.d(constraints,
                    sizeResult != null ? ((k_2) sizeResult.getValue()).a : size);

            final long offset1;
            if (this.offsetAnimation != null) {
                final AlignmentLocal enterCallback = AlignmentLocal.k0;

                OffsetCallback exitCallback = new OffsetCallback(this, currentSize, 1);

                o0_2 offsetResult = this.offsetAnimation.a(enterCallback, exitCallback);
                offset1 = ((i_2) offsetResult.getValue()).a;
            } else {
                // Without an offset animation, offset1 is 0L and is passed to PlaceableAction
                // separately from resolvedOffset.
                offset1 = 0L;
            }

            final long offset2;
            if (this.slideAnimation != null) {
                final TransitionCallback enterCallback = this.onOffsetEnter;

                final OffsetCallback exitCallback = new OffsetCallback(this, currentSize, 2);

                o0_2 offsetResult = this.slideAnimation.a(enterCallback, exitCallback);
                offset2 = ((i_2) offsetResult.getValue()).a;
            } else {
                offset2 = 0L;
            }

            // The alignment maps currentSize onto animatedSize with l_2.Ltr, or starts at 0L when
            // none is cached, and i_2.c then combines that value with the slide offset.
            long resolvedOffset = i_2.c(this.alignment != null ? this.alignment.a(currentSize, animatedSize, l_2.Ltr) : 0L, offset2);
            // The reported width comes from the high 32 bits of animatedSize, and the height from
            // the low 32 bits.
            return scope.G((int) (animatedSize >> 32), (int) (animatedSize & 0xffffffffL), t_2.X, new PlaceableAction(placeable, resolvedOffset, offset1, result));
        } else {
            placeable = measureScope.z(constraints);
            return scope.G(placeable.X, placeable.Y, t_2.X, new V(placeable, 6));
        }
    }

    @Override
    public final void p0() {
        // Forgets the recorded size, so the next animating pass takes currentSize from a fresh
        // measurement instead of an old one.
        this.lastSize = UnspecifiedSize.unspecified;
    }

    /**
     * When the transition state's check over PreEnter and Visible passes, the enter transition's
     * slot is preferred, and otherwise the exit transition's slot. If the preferred slot is null
     * or holds no alignment, the other side's slot is used, and null is returned when that slot is
     * absent too.
     */
    public final p0.e_2 resolveAlignment() {
        if (this.transitionState.f().c(EnterExitStateEnum.PreEnter, EnterExitStateEnum.Visible)) {
            final AnimationSlot primarySlot = this.enterTransition.a.c;
            if (primarySlot == null || (primarySlot.a == null)) {
                final AnimationSlot fallbackSlot = this.exitTransition.a.c;
                if (fallbackSlot != null) {
                    return fallbackSlot.a;
                } else
                    return null;
            }
            return primarySlot.a;
        } else {
            final AnimationSlot primarySlot = this.exitTransition.a.c;
            if (primarySlot == null || (primarySlot.a == null)) {
                final AnimationSlot fallbackSlot = this.enterTransition.a.c;
                if (fallbackSlot != null) {
                    return fallbackSlot.a;
                } else
                    return null;
            } else
                return primarySlot.a;
        }
    }
}
