/*
 * Composable lambda with two forms picked by kind. Kind 0, built with a String title, draws a top
 * app bar whose title slot is a remembered ComposeSlot and whose action slot is a remembered
 * BottomBarLambda, so enabled decides whether its icon button appears. Kind 1, built with a
 * callback title, emits a full-width, horizontally padded layout node holding a rounded card whose
 * body is a CardBody given enabled, onClick and title. Both forms skip the group when the composer
 * allows.
 */
package app.ui;

import foundation.ContentScope;
import foundation.Paddings;
import foundation.Sizes;

import layout.MeasureRule;

import node.NodeCompanion;
import node.NodeFactory;
import node.NodeOps;

import connect.CardBody;

import material.Anchor;
import material.AppBars;
import material.CardColorSet;
import material.Components;
import material.ValueSupplier;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifier;

import composables.ComposableBlock;
import composables.ComposableBlocks;

import functions.SuspendLambda2;
import functions.UnitCallback;

import shapes.CornerShape;
import shapes.CornerShapes;

import runtime.ComponentLifecycle;
import runtime.StyleApplier;
import runtime.StyleSet;

import com.google.android.gms.internal.measurement.G1_2;

import kotlin.Unit;

public final class TitledContentLambda implements SuspendLambda2 {
    public final int kind;
    /**
     * A String for kind 0 and a UnitCallback for kind 1; invoke casts it by kind.
     */
    public final Object title;
    public final boolean enabled;
    public final UnitCallback onClick;

    public TitledContentLambda(String title, boolean enabled, UnitCallback onClick) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public TitledContentLambda(boolean enabled, UnitCallback onClick, UnitCallback title) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                StyleSet styleSet = (StyleSet) first;
                int flags = (((Number) second).intValue() & 3) == 2 && styleSet.isSkipping() ? 1 : 0;
                if (flags == 0) {
                    String title = (String) this.title;
                    // Each slot is wrapped through ComposableBlocks.remember under its own fixed
                    // key.
                    ComposableBlock slotContent = ComposableBlocks.remember(760885099, new ComposeSlot(0, title), styleSet);
                    ComposableBlock compose = ComposableBlocks.remember(1006692973, new BottomBarLambda(this.enabled, this.onClick), styleSet);
                    AppBars.topAppBar(slotContent, compose, null, 0.0F, null, null, styleSet, 438);
                } else {
                    styleSet.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                StyleSet styleSet = (StyleSet) first;
                if ((((Number) second).intValue() & 3) != 2 || !styleSet.isSkipping()) {
                    EmptyModifier registry = EmptyModifier.instance;
                    Modifier sizedModifier = Paddings.horizontal(Sizes.fillWidth(registry, 1.0F), 24, 0.0F, 2);
                    MeasureRule slotComposable = ContentScope.measurePolicy(Alignments.topStart, false);
                    // The key hash, the current locals and the modifier resolved against the
                    // composer are gathered before the node starts, then written into it below.
                    int styleHash = Long.hashCode(styleSet.compoundKeyHash);
                    ComponentLifecycle styleSetRef = styleSet.currentLocals();
                    Modifier resolved = G1_2.u(styleSet, sizedModifier);
                    NodeCompanion.instance.getClass();
                    NodeFactory emitter = NodeOps.factory;
                    styleSet.startReusableNode();
                    // While inserting, a fresh node is created with the NodeOps factory; on
                    // recomposition the existing node is reused.
                    if (styleSet.inserting) {
                        styleSet.createNode(emitter);
                    } else {
                        styleSet.useNode();
                    }
                    // The measure policy, locals, hash and modifier are pushed into the node
                    // through StyleApplier, with the reuse step between the hash and the modifier.
                    StyleApplier.update(styleSet, slotComposable, NodeOps.setMeasurePolicy);
                    StyleApplier.update(styleSet, styleSetRef, NodeOps.setLocals);
                    StyleApplier.updateHash(styleSet, styleHash, NodeOps.setHash);
                    StyleApplier.reconcile(styleSet, NodeOps.reuse);
                    StyleApplier.update(styleSet, resolved, NodeOps.setModifier);
                    Modifier fillWidth = Sizes.fillWidth(registry, 1.0F);
                    CornerShape shape = CornerShapes.rounded(20);
                    // The card colors take their surface colour from the Anchor read via
                    // styleSet.consume(ValueSupplier.local).
                    CardColorSet colors = Components.cardColors(((Anchor) styleSet.consume(ValueSupplier.local)).surface, styleSet, 0);
                    UnitCallback titleRef = (UnitCallback) this.title;
                    boolean enabledFlag = this.enabled;
                    UnitCallback onClickRef = this.onClick;
                    Components.card(fillWidth, shape, colors, null, ComposableBlocks.remember(1262907494, new CardBody(enabledFlag, onClickRef, titleRef), styleSet), styleSet, 196614, 24);
                    // Closes the node begun with startReusableNode, so the card above is emitted
                    // inside it.
                    styleSet.endNode(true);
                } else {
                    styleSet.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
