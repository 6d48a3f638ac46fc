/*
 * Holds three composable bodies selected by kind, each rendering from the content field. Kind 0
 * shows content as text. Kind 1 lays out a ContentSlot's content in a row centered both ways. Any
 * other kind places another SuspendLambda2 in a top-start box. Kinds 1 and above create their node
 * in the same order: capture the key hash, locals and modifier, start the node, set its
 * properties, call the children, then end the node.
 */
package app.ui

import com.google.android.gms.internal.measurement.G1_2

import fn.SuspendLambda2

import layout.Arrangements
import layout.BoxLayout
import layout.RowLayout
import layout.RowScopeImpl

import material.ContentSlot
import material.Texts

import modifiers.Alignments
import modifiers.EmptyModifier

import node.UiNodeSetters

import runtime.StyleSet
import runtime.Updater

class ComposeSlot(
    val kind: Int,
    val content: Any?
) : SuspendLambda2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as StyleSet
                // The body is skipped when the low two bits of p2 equal 2 and the composer can
                // skip. For example, p2 = 2 may skip, while p2 = 3 or 0 gives 3 or 0 and renders.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(380435473)
                    val text = content as String
                    // An empty content string falls back to the value returned by G1_2.x, which is
                    // read inside its own replace group.
                    val shown = text.ifEmpty { G1_2.x(2131755043, composer) }
                    composer.end(false)
                    Texts.text(shown, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as StyleSet
                val changed = (p2 as Number).toInt()
                // The skip decision is left to shouldExecute. For changed = 2 it receives 0 and
                // false, and for changed = 3 it receives 1 and true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arrangement = Arrangements.center
                    val centerVertically = Alignments.centerVertically
                    val slot = content as ContentSlot
                    val modifier = EmptyModifier.instance
                    val measurePolicy = RowLayout.measurePolicy(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = G1_2.u(composer, modifier)
                    val factory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is stored and applied only on first insert or when it differs
                    // from the remembered value, so an unchanged hash causes no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNodeSetters.setModifier)
                    val rowScope = RowScopeImpl.INSTANCE
                    // The slot content is called with RowScopeImpl as its receiver, so it composes
                    // as the row's children.
                    slot.content.invoke(rowScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as StyleSet
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = EmptyModifier.instance
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = G1_2.u(composer, modifier)
                    val factory = UiNodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, UiNodeSetters.setModifier)
                    (content as SuspendLambda2).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
