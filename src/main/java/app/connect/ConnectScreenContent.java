/*
 * A composable content lambda that draws a card around the connect screen's body. It carries
 * thirteen dependencies: data source, preferences, view models, three CreditState holders, a
 * coroutine scope, a context and a dismiss callback. It hands all of them to a ConnectCardContent,
 * which renders the inside of the card. invoke either lays out the card or, when the composer
 * reports nothing changed, skips the whole body.
 */
package app.connect;

import android.content.Context;

import kotlin.Unit;

import composable.Lambdas;
import app.credit.CreditViewModel;
import functions.SuspendLambda2;
import functions.UnitCallback;
import layout.Padding;
import layout.Sizing;
import material.CardColorSet;
import material.CardElevationSet;
import material.CardStyle;
import material.Palette;
import material.PaletteLocal;
import modifier.ModifierRoot;
import modifier.UiModifier;
import app.paywall.PaywallViewModel;
import runtime.CreditState;
import runtime.ScopeHolder;
import runtime.StyleSet;
import scope.CoroutineScope;
import shape.RoundedShape;
import shape.Shapes;
import store.DataSource;
import store.PrefsStore;
import app.ui.RememberedState;

public final class ConnectScreenContent implements SuspendLambda2 {
    public final DataSource dataSource;
    public final RememberedState analytics;
    public final ScopeHolder scope;
    public final PrefsStore prefs;
    public final ProfileViewModel viewModel;
    public final CreditState vipState;
    public final CreditState dialogState;
    public final CreditState loadingState;
    public final CreditViewModel connectionRepository;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final PaywallViewModel logger;
    public final UnitCallback onDismiss;

    public ConnectScreenContent(DataSource dataSource, RememberedState analytics, ScopeHolder scope, PrefsStore prefs, ProfileViewModel profileViewModel, CreditState creditState, CreditState creditState2, CreditState creditState3, CreditViewModel creditViewModel, CoroutineScope coroutineScope, Context context, PaywallViewModel paywallViewModel, UnitCallback unitCallback) {
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.scope = scope;
        this.prefs = prefs;
        this.viewModel = profileViewModel;
        this.vipState = creditState;
        this.dialogState = creditState2;
        this.loadingState = creditState3;
        this.connectionRepository = creditViewModel;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.logger = paywallViewModel;
        this.onDismiss = unitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSet styleSet = (StyleSet) obj;
        // Reads the low two bits of the change flags. The value 2 combined with canSkip() means
        // the inputs are unchanged, so skipRemaining is called. Any other bit pattern, or a
        // composer that cannot skip, builds the card again.
        if ((((Number) obj2).intValue() & 3) != 2 || !styleSet.canSkip()) {
            // The width fraction 0.95f and a uniform padding of 8 are applied to the empty
            // modifier before it is passed to the card.
            UiModifier modifier = Padding.all(Sizing.fillWidth(ModifierRoot.EMPTY, 0.95f), 8);
            RoundedShape shape = Shapes.rounded(16);
            // The card colours come from the baseColor of the palette currently provided through
            // PaletteLocal, so the card follows the surrounding theme.
            CardColorSet colors = CardStyle.colors(((Palette) styleSet.current(PaletteLocal.CURRENT)).baseColor, styleSet, 0);
            CardElevationSet elevation = CardStyle.elevation(6, 62);
            // The argument order must match the ConnectCardContent constructor. The three
            // CreditState values share a type, so swapping them would compile and silently mix up
            // the states.
            ConnectCardContent content = new ConnectCardContent(this.dataSource, this.analytics, this.scope, this.prefs, this.viewModel, this.vipState, this.dialogState, this.loadingState, this.connectionRepository, this.coroutineScope, this.context, this.logger, this.onDismiss);
            // The content is wrapped by Lambdas.remember with a fixed key and the current
            // styleSet, then handed to the card with the modifier, shape, colours and elevation.
            CardStyle.card(modifier, shape, colors, elevation, Lambdas.remember(-660908455, content, styleSet), styleSet, 196614, 16);
        } else {
            styleSet.skipRemaining();
        }
        return Unit.INSTANCE;
    }
}
