/*
 * Reruns one of three composable calls, chosen by kind, with arguments captured at creation. Kind
 * 0 calls PaywallSection, kind 1 calls Scaffold, and any other value invokes a stored
 * ComposableLambda with three stored arguments. The four object fields are untyped, so each branch
 * casts them to the types its callee takes. The flags field supplies the changed mask in every
 * branch.
 */
package app.paywall;

import screens.PaywallKt;

import material.BarSlot;
import material.ContentSlot;
import material.ScaffoldKt;
import material.ScaffoldState;

import runtime.StyleApplier;
import runtime.StyleSet;

import composition.ComposableLambda;

import kotlin.Unit;

import modifiers.IconState;

import functions.SuspendLambda2;
import functions.UnitCallback;

public final class ComposeRunnable implements SuspendLambda2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * Takes flags before kind, so swapping these two ints silently selects a different branch.
     */
    public ComposeRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1 falls to the default branch, which requires first to be a
        // ComposableLambda.
        switch (this.kind)
        {
            case 0:
                StyleSet styleSet = (StyleSet) obj;
                ((Integer) obj2).intValue();
                PaywallKt.PaywallSection((IconState) this.first, (PaywallViewModel) this.second, (UnitCallback) this.third, (UnitCallback) this.fourth, styleSet, StyleApplier.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                styleSet = (StyleSet) obj;
                ((Integer) obj2).intValue();
                ScaffoldKt.Scaffold((ScaffoldState) this.first, (ContentSlot) this.second, (BarSlot) this.third, (ComposableLambda) this.fourth, styleSet, StyleApplier.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                styleSet = (StyleSet) obj;
                ((Integer) obj2).intValue();
                ((ComposableLambda) this.first).invoke(this.second, this.third, this.fourth, styleSet, StyleApplier.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
        }
    }
}
