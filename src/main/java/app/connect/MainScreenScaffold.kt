/*
 * Draws the main profile screen through two function objects. MainScreenScaffold takes padding, a
 * composer and a flag word, reads the Navigator from LocalNavigator and wraps a MainScreenContent
 * that holds every dependency it was given. MainScreenContent lays out a column: a top row with an
 * optional menu button, the paywall banner and a navigation button, then the credit card, an
 * actions block and the profile card content. After the column it adds overlays chosen by
 * fallbackState, isLoading and showMenu, plus paywall, offer and purchase layers on every pass.
 */
package app.connect

import app.actions.NavigatorAction
import app.actions.ProfileCardContent
import app.ads.AdViewModel
import app.banner.BottomBanner
import app.callback.PurchaseActions
import app.callback.PurchaseState
import app.rating.ReviewPromptViewModel
import app.credit.CreditViewModel
import app.credit.DialogIconContent
import app.dialogs.CreditOfferDialog
import app.nav.LocalNavigator
import app.nav.Navigator
import app.offer.OfferSheet
import app.paywall.PaywallBanner
import app.paywall.PaywallSheet
import app.paywall.PaywallViewModel
import app.profile.ProfileCreditCard
import app.purchase.PurchaseOverlay
import app.review.ReviewPromptDialog
import app.reward.AdRewardDialog
import app.state.StateSetter
import app.ui.RememberedState
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.G1_2

/**
 * Both classes take their arguments untyped as Any? and cast them. Callers must therefore pass a
 * G.e0_2, a b0.r_2 composer and an Int in that order, or the casts throw ClassCastException.
 * invoke returns Unit.
 */
class MainScreenScaffold(
    private val screenState: ProfileViewModel,
    private val adManager: AdViewModel,
    private val bannerLoader: CreditViewModel,
    private val drawerState: PaywallViewModel,
    private val isLoading: b0.W_2,
    private val dialogs: ReviewPromptViewModel,
    private val consentHelper: RememberedState,
    private val actionHandler: PurchaseState,
    private val showMenu: b0.W_2,
    private val showDialog: b0.W_2,
    private val launcher: f.k_2,
    private val fallbackState: b0.W_2
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as G.e0_2
        val composer = p2 as b0.r_2
        val flag = p3 as Int

        val flag2: Int
        if ((flag and 6) == 0) {
            // When flag has neither value 2 nor value 4 set, composer.f picks which one to add.
            // For example, flag 0 becomes 4 if composer.f returns true and 2 if it returns false,
            // and flag 16 becomes 20 or 18.
            flag2 = (if (composer.f(paddingValues)) 4 else 2) or flag
        } else {
            flag2 = flag
        }

        // Masking with 19 keeps the values 16, 2 and 1. Only a result of exactly 18 lets
        // composer.A choose the composer.R branch. So flag 20 from the example above always builds
        // the content, while 18 depends on composer.A.
        if ((flag2 and 19) == 18 && composer.A()) {
            composer.R()
        } else {
            // The navigator is read on each invoke and stored in MainScreenContent as a fixed
            // value, so a different Navigator only reaches the content through a later invoke of
            // this class.
            val navigator = composer.j(LocalNavigator) as Navigator
            G.a0_2.a(
                null,
                null,
                j0.i_2.c(
                    391355291,
                    MainScreenContent(
                        paddingValues, screenState, adManager, bannerLoader, drawerState, isLoading, dialogs,
                        consentHelper, actionHandler, navigator, showMenu, showDialog, launcher, fallbackState
                    ),
                    composer
                ),
                composer,
                3072,
                7
            )
        }
        return Unit
    }
}

/**
 * Holds the same dependencies as MainScreenScaffold, plus the padding and navigator resolved
 * there. invoke repeats the same flag test on its constraints argument before laying anything out.
 */
class MainScreenContent(
    private val innerPadding: G.e0_2,
    private val screenState: ProfileViewModel,
    private val adManager: AdViewModel,
    private val bannerLoader: CreditViewModel,
    private val drawerState: PaywallViewModel,
    private val isLoading: b0.W_2,
    private val dialogs: ReviewPromptViewModel,
    private val consentHelper: RememberedState,
    private val actionHandler: PurchaseState,
    private val navigator: Navigator,
    private val showMenu: b0.W_2,
    private val showDialog: b0.W_2,
    private val launcher: f.k_2,
    private val fallbackState: b0.W_2
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val constraintsScope = p1 as G.w_2
        val composer = p2 as b0.r_2
        val flag = p3 as Int

        val flag2: Int
        if ((flag and 6) == 0) {
            flag2 = (if (composer.f(constraintsScope)) 4 else 2) or flag
        } else {
            flag2 = flag
        }

        if ((flag2 and 19) == 18 && composer.A()) {
            composer.R()
        } else {
            val density = composer.j(Q0.h0_2.h) as k1.c_2
            val modifier = p0.j_2.a

            // Outer column inside the scaffold padding.
            val columnModifier = G.a0_2.k(modifier, innerPadding).c(G.p0_2.b)
            val columnPolicy = G.x_2.a(G.j_2.c, p0.b_2.n0, composer, 0)
            val columnHash = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val columnMaterialized = G1_2.u(composer, columnModifier)
            val nodeFactory = P0.f_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            // The five setters stored here are reused unchanged for the row below. Both nodes
            // apply them in the same order: measure policy, locals, composite hash, composite key,
            // modifier.
            val setMeasurePolicy = P0.f_2.e
            b0.h_2.C(composer, columnPolicy, setMeasurePolicy)
            val setLocals = P0.f_2.d
            b0.h_2.C(composer, columnLocals, setLocals)
            val setCompositeHash = P0.f_2.f
            b0.h_2.u(composer, columnHash, setCompositeHash)
            val applyCompositeKey = P0.f_2.g
            b0.h_2.y(composer, applyCompositeKey)
            val setModifier = P0.f_2.c
            b0.h_2.C(composer, columnMaterialized, setModifier)

            // Top row.
            val edgePadding = 16f
            // edgePadding goes into three of the four values of G.a0_2.p and the second stays 0.
            // The row is then given a fixed height of 48.
            val rowModifier = G.p0_2.b(G.a0_2.p(modifier, edgePadding, 0.0f, edgePadding, edgePadding, 2), 1.0f)
            val rowHeight = 48f
            val sizedRowModifier = G.p0_2.c(rowModifier, rowHeight)
            val verticalAlignment = p0.b_2.l0
            val rowPolicy = G.k0_2.a(G.j_2.a, verticalAlignment, composer, 48)
            val rowHash = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val rowMaterialized = G1_2.u(composer, sizedRowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            b0.h_2.C(composer, rowPolicy, setMeasurePolicy)
            b0.h_2.C(composer, rowLocals, setLocals)
            b0.h_2.u(composer, rowHash, setCompositeHash)
            b0.h_2.y(composer, applyCompositeKey)
            b0.h_2.C(composer, rowMaterialized, setModifier)
            val gap = 8f
            G.a0_2.d(composer, G.p0_2.f(modifier, gap))
            composer.W(-727569458)
            // While showMenu is true the menu button is skipped, but the composer.p(false) after
            // the if still runs on both paths.
            val menuVisible = showMenu.value as Boolean
            val empty = b0.m.a
            if (!menuVisible) {
                val buttonModifier = G.p0_2.j(modifier, rowHeight)
                val buttonPadding = G.g0_2(gap, gap, gap, gap)
                composer.W(-727563903)
                val purchaseChanged = composer.h(actionHandler)
                var onMenuClick = composer.L()
                // A new click lambda is built and passed to composer.h0 only when
                // composer.h(actionHandler) returns true or the stored value equals empty.
                // Otherwise the earlier object is reused. The same actionHandler gets code 1 here,
                // 3 for the actions block and 2 for the purchase overlay.
                if (purchaseChanged || onMenuClick === empty) {
                    onMenuClick = PurchaseActions(actionHandler, 1)
                    composer.h0(onMenuClick)
                }
                composer.p(false)
                X.f0_2.f(
                    onMenuClick as () -> Unit, buttonModifier, false, null, null, null, buttonPadding,
                    j0.i_2.c(-1540743212, DialogIconContent(2, showDialog), composer), composer,
                    817889328, 380
                )
            }
            composer.p(false)
            G.a0_2.d(composer, G.n0_2.a(modifier, 1.0f))
            val logo = E1_2.v(2131623937, composer, 0)
            PaywallBanner(null, logo, 0L, drawerState, composer, 64)
            composer.W(-727500307)
            val navigatorChanged = composer.h(navigator)
            var onNavigate = composer.L()
            if (navigatorChanged || onNavigate === empty) {
                onNavigate = NavigatorAction(navigator, 4)
                composer.h0(onNavigate)
            }
            composer.p(false)
            X.f0_2.d(onNavigate as () -> Unit, modifier, false, null, null, MainScreenIcons.navigateContent, composer, 1572912, 60)
            composer.p(true)

            // The card and the actions block use identical modifiers: edgePadding in the fourth
            // value of G.a0_2.p, then G.p0_2.b with 1.0f, then edgePadding through G.a0_2.n.
            val cardModifier = G.a0_2.n(G.p0_2.b(G.a0_2.p(modifier, 0.0f, 0.0f, 0.0f, edgePadding, 7), 1.0f), edgePadding, 0.0f, 2)
            val menuShown = showMenu.value as Boolean
            // ProfileCreditCard gets the same showMenu flag that hides the menu button above and
            // the bottom banner below.
            ProfileCreditCard(cardModifier, screenState, bannerLoader, menuShown, composer, 6)
            val actionsModifier = G.a0_2.n(G.p0_2.b(G.a0_2.p(modifier, 0.0f, 0.0f, 0.0f, edgePadding, 7), 1.0f), edgePadding, 0.0f, 2)
            composer.W(477222445)
            val actionChanged = composer.h(actionHandler)
            var onAction = composer.L()
            if (actionChanged || onAction === empty) {
                onAction = PurchaseActions(actionHandler, 3)
                composer.h0(onAction)
            }
            composer.p(false)
            l8.o_2.g(actionsModifier, screenState, onAction as () -> Unit, composer, 6)
            G.a0_2.a(
                G.a0_2.p(G.p0_2.b(modifier, 1.0f), 0.0f, edgePadding, 0.0f, 0.0f, 13), null,
                j0.i_2.c(1851323983, ProfileCardContent(density, screenState, launcher, 1), composer), composer, 3078, 6
            )
            G.a0_2.d(composer, G.p0_2.c(modifier, edgePadding))
            composer.p(true)

            // Overlays drawn above the column.
            composer.W(-948057679)
            // fallbackState is cast to ProfileUiState on each read. Its isImagePathFast flag adds
            // AdRewardDialog, whose dismiss lambda ProfileActions(screenState, 1) is rebuilt when
            // composer.h(screenState) returns true.
            if ((fallbackState.value as ProfileUiState).isImagePathFast) {
                composer.W(-948048208)
                val profileChanged = composer.h(screenState)
                var onDismiss = composer.L()
                if (profileChanged || onDismiss === empty) {
                    onDismiss = ProfileActions(screenState, 1)
                    composer.h0(onDismiss)
                }
                composer.p(false)
                AdRewardDialog(screenState, adManager, bannerLoader, null, drawerState, onDismiss as () -> Unit, composer, 6)
            }
            composer.p(false)
            composer.W(-948044037)
            if (isLoading.value as Boolean) {
                composer.W(-948039939)
                var onDismiss = composer.L()
                // Unlike the other callbacks, these two depend only on isLoading and are never
                // checked with composer.h. They are built only when the stored value equals empty.
                // ReviewPromptDialog is added only while isLoading is true.
                if (onDismiss === empty) {
                    onDismiss = I.k_2(isLoading, 10)
                    composer.h0(onDismiss)
                }
                var onResult = Q0.G_2.g(composer, false, -948036505)
                if (onResult === empty) {
                    onResult = StateSetter(isLoading, 1)
                    composer.h0(onResult)
                }
                composer.p(false)
                ReviewPromptDialog(dialogs, onDismiss as () -> Unit, onResult as (Any?) -> Unit, composer, 432, 0)
            }
            composer.p(false)
            composer.W(-948032061)
            // showAdCreditDialog is read separately from isImagePathFast, so both dialogs can
            // appear in the same pass. This one uses ProfileActions code 2.
            if ((fallbackState.value as ProfileUiState).showAdCreditDialog) {
                composer.W(-948023706)
                val profileChanged = composer.h(screenState)
                var onDismiss = composer.L()
                if (profileChanged || onDismiss === empty) {
                    onDismiss = ProfileActions(screenState, 2)
                    composer.h0(onDismiss)
                }
                composer.p(false)
                CreditOfferDialog(bannerLoader, adManager, drawerState, onDismiss as () -> Unit, composer, 6)
            }
            composer.p(false)
            composer.W(-948018719)
            // The bottom banner is placed at p0.b_2.i0 through G.t_2.a.a and is added only while
            // showMenu is false.
            if (!(showMenu.value as Boolean)) {
                val bottomCenter = p0.b_2.i0
                BottomBanner(G.p0_2.b(G.t_2.a.a(modifier, bottomCenter), 1.0f), consentHelper, composer, 0)
            }
            // PaywallSheet, OfferSheet and PurchaseOverlay are added on every pass, whatever the
            // flags. Their callbacks come from B.j0_2 with codes 23, 24 and 22 and are built only
            // when the stored value equals empty.
            var onPaywallClose = Q0.G_2.g(composer, false, -948006585)
            if (onPaywallClose === empty) {
                onPaywallClose = B.j0_2(23)
                composer.h0(onPaywallClose)
            }
            composer.p(false)
            PaywallSheet(drawerState, null, onPaywallClose as () -> Unit, composer, 384)
            composer.W(-948001547)
            var onOfferAccept = composer.L()
            if (onOfferAccept === empty) {
                onOfferAccept = B.j0_2(24)
                composer.h0(onOfferAccept)
            }
            var onOfferDismiss = Q0.G_2.g(composer, false, -948000523)
            if (onOfferDismiss === empty) {
                onOfferDismiss = B.j0_2(22)
                composer.h0(onOfferDismiss)
            }
            composer.p(false)
            OfferSheet(null, drawerState, onOfferAccept as () -> Unit, onOfferDismiss as () -> Unit, composer, 3456)
            val fillModifier = G.p0_2.c
            composer.W(-947990991)
            val purchaseChanged = composer.h(actionHandler)
            var onPurchase = composer.L()
            if (purchaseChanged || onPurchase === empty) {
                onPurchase = PurchaseActions(actionHandler, 2)
                composer.h0(onPurchase)
            }
            composer.p(false)
            // PurchaseOverlay takes G.p0_2.c directly as its modifier.
            PurchaseOverlay(fillModifier, actionHandler, screenState, bannerLoader, adManager, onPurchase as () -> Unit, composer, 6)
        }
        return Unit
    }
}
