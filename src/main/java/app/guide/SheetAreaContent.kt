/*
 * Renders one of two sheet bodies through a single three-argument compose lambda, and the
 * constructor used decides which. Kind 0 lays out a padded node, then shows the guide screen while
 * the credit state is 0 and a second screen otherwise. Kind 1 shows a credits panel with a
 * PaywallViewModel when the purchase tag is "credits", and the connect sheet otherwise. Both kinds
 * read a state bitmask and may skip their body. Callbacks are cached in the composer's remembered
 * slot and rebuilt only when their inputs change or the slot is empty.
 */
package app.guide

import android.util.Log

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.k2_2

import app.state.ActionFunction
import app.ads.AdViewModel
import app.connect.ProfileViewModel
import app.credit.CreditViewModel
import app.guide2.LanguageViewModel
import app.guide2.ScreenKind
import app.paywall.PaywallViewModel
import app.state.PurchaseState

import functions.ComposeLambda3
import functions.SuspendLambda2
import functions.UnitCallback

import layout.ContentScope
import layout.PaddingModifiers
import layout.PaddingValues
import layout.SheetScope
import layout.SizeModifiers
import layout.ValueSupplier

import logging.AppLog

import node.NodeOps

import owners.ViewModelOwners

import runtime.CreditState
import runtime.StyleApplier
import runtime.StyleScope
import runtime.StyleSet

import screens.GuideScreen

import sheets.ConnectSheet

import store.ChainedAction

import surface.Placement
import surface.ViewModifier

import widgets.Widgets

/**
 * The fields are untyped, and their meaning depends on kind. Only the two public constructors set
 * kind, so each kind receives the argument types its branch casts to.
 */
internal class SheetAreaContent private constructor(
    private val kind: Int,
    private val handler: AdViewModel,
    private val state: Any?,
    private val extra: Any?,
    private val callback: Any?,
    private val stateHolder: Any?,
) : ComposeLambda3 {

    /**
     * Builds kind 0, storing the languages as state, the guide state as extra and the credit state
     * as the phase source.
     */
    constructor(
        languages: LanguageViewModel,
        handler: AdViewModel,
        extra: GuideState,
        callback: UnitCallback,
        stateHolder: CreditState,
    ) : this(0, handler, languages, extra, callback, stateHolder)

    /**
     * Builds kind 1, storing the modifier as extra, the credit view model as callback and the
     * profile view model for the connect sheet as stateHolder.
     */
    constructor(
        state: PurchaseState,
        extra: ViewModifier,
        callback: CreditViewModel,
        handler: AdViewModel,
        stateHolder: ProfileViewModel,
    ) : this(1, handler, state, extra, callback, stateHolder)

    /**
     * The arguments are the scope, the composer and the state bitmask, and the result is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Marks a remembered slot that holds no value yet, so a callback is built on first
        // composition.
        val sentinel = StyleScope.empty
        when (kind) {
            0 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as StyleSet
                var stateBits = (p3 as Number).toInt()

                // Marks the padding argument as changed (4) or unchanged (2) when the caller left it open.
                if (stateBits and 0b0110 == 0) {
                    val isDirty = if (composer.changed(innerPadding)) 4 else 2
                    stateBits = stateBits or isDirty
                }

                // Runs the body unless bits 2 and 16 are set, bit 1 is clear and the composer
                // allows skipping. For example, 16 with unchanged padding becomes 18, and 18 and
                // 0b10011 is 18, a match, so it may skip. An incoming 0 becomes 2, which never
                // matches.
                if (stateBits and 0b10011 != 0b10010 || !composer.canSkip()) {
                    val layoutModifier = PaddingModifiers.withPadding(SizeModifiers.fillAll, innerPadding)
                    val columnAlign = Placement.standard
                    val snapshotState = ContentScope.layoutPolicy(columnAlign, false)
                    val compositionData = composer.keyHash.hashCode()
                    val compositionLocalMap = composer.locals()
                    val modifierNode = G1_2.u(composer, layoutModifier)
                    val jobHandle = NodeOps.factory
                    // Creates the node on first insertion and reuses it afterwards. The updates
                    // that follow must come after this so that they apply to that node.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(jobHandle)
                    } else {
                        composer.reuseNode()
                    }
                    StyleApplier.update(composer, snapshotState, NodeOps.setMeasurePolicy)
                    StyleApplier.update(composer, compositionLocalMap, NodeOps.setLocals)
                    StyleApplier.updateHash(composer, compositionData, NodeOps.setKeyHash)
                    StyleApplier.initialize(composer, NodeOps.attach)
                    StyleApplier.update(composer, modifierNode, NodeOps.setModifier)
                    // A credit state of 0 selects the guide screen, and any other value selects
                    // the second screen.
                    val phase = ((stateHolder as CreditState).value as Number).toInt()
                    val entity = extra as GuideState
                    val viewModel = handler
                    if (phase == 0) {
                        composer.startGroup(1387407435)
                        val orientation = ScreenKind.GUIDE
                        composer.startGroup(1387413431)
                        val isChanged = composer.changedRef(entity)
                        val callbackReference = composer.remembered()
                        // Rebuilt only when the guide state changed or the slot is still empty, so
                        // recompositions keep the same callback instance.
                        val actionCallback = if (isChanged || callbackReference == sentinel) ActionFunction(7, entity).also { composer.updateRemembered(it) } else callbackReference
                        composer.endGroup(false)
                        GuideScreen.show(null, orientation, state as LanguageViewModel, viewModel, actionCallback as UnitCallback, composer, 0b00110000, 0b00000001)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(1387419351)
                        composer.startGroup(1387423797)
                        val chatBinding = composer.changedRef(entity)
                        val callbackHandle = callback as UnitCallback
                        // A change to either the guide state or the callback rebuilds the chained
                        // action.
                        val chatChanged = if (composer.changed(callbackHandle) || chatBinding) true else false
                        val callbackReference = composer.remembered()
                        val actionCallback = if (chatChanged || callbackReference == sentinel) ChainedAction(entity, callbackHandle).also { composer.updateRemembered(it) } else callbackReference
                        composer.endGroup(false)
                        k2_2.c(entity, viewModel, actionCallback as UnitCallback, composer, 0)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                } else {
                    composer.skipRest()
                }
            }

            else -> {
                val content = p1 as SheetScope
                val composer = p2 as StyleSet
                val stateBits = (p3 as Number).toInt()

                // Skips only when bit 16 is set, bit 1 is clear and the composer allows it. For
                // example, 16 gives 16 and 0b010001 = 16, a match, while 17 gives 17, so the body
                // runs.
                if (stateBits and 0b010001 != 0b010000 || !composer.canSkip()) {
                    val purchaseState = state as PurchaseState
                    // The message is built on every run but logged only when AppLog is enabled.
                    val message = "tag: " + purchaseState.tag.value
                    if (AppLog.isEnabled()) {
                        Log.i("VpBottomSheetArea", message)
                    }

                    if (purchaseState.tag.value == "credits") {
                        composer.startGroup(-350934450)
                        val contentModifier = (extra as ViewModifier).combine(SizeModifiers.fillAll)
                        // Fails with an error when there is no ViewModelStoreOwner, so this branch
                        // needs one in the composition.
                        val hiltViewModelFactory = ViewModelOwners.current(composer)
                            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val canSaveState = hiltViewModelFactory
                        // Passes on default creation extras from owners that provide them; other
                        // owners get empty extras.
                        val defaultExtras = if (canSaveState is HasDefaultViewModelProviderFactory) {
                            canSaveState.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                        val viewModelKey: String? = null
                        val viewModelClass = PaywallViewModel::class
                        // The paywall view model comes from that owner and goes to the credits
                        // panel along with the credit and ad view models.
                        val viewModelProvider2 = Widgets.viewModel(viewModelClass, canSaveState, viewModelKey, defaultExtras, composer) as PaywallViewModel
                        Widgets.creditsPanel(contentModifier, callback as CreditViewModel, handler, viewModelProvider2, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-350701981)
                        val contentModifier = (extra as ViewModifier).combine(SizeModifiers.fillAll)
                        composer.startGroup(-1950971518)
                        val callbackHandle = stateHolder as ProfileViewModel
                        val styleChanged = composer.changedRef(callbackHandle)
                        val phaseChanged = composer.changedRef(purchaseState)
                        val locationBinding = if (styleChanged || phaseChanged) true else false
                        val callbackReference = composer.remembered()
                        // Rebuilt when the profile view model or the purchase state changed, or
                        // when the slot is empty, and then passed to ConnectSheet as a suspend
                        // lambda.
                        val actionCallback = if (locationBinding || callbackReference == sentinel) ValueSupplier(callbackHandle, 7, purchaseState).also { composer.updateRemembered(it) } else callbackReference
                        composer.endGroup(false)
                        ConnectSheet.show(contentModifier, callbackHandle, null, null, actionCallback as SuspendLambda2, composer, 0)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipRest()
                }
            }
        }
        return Unit
    }
}
