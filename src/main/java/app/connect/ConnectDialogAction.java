package app.connect;

import analytics.Analytics;

import collections.Maps;

import core.AdLogTag;
import core.CountryEntry;

import flow.FlowEmitter;

import functions.UnitCallback;

import kotlin.Unit;

public final class ConnectDialogAction implements UnitCallback {
    public final int action;
    public final ProfileViewModel viewModel;

    public ConnectDialogAction(ProfileViewModel profileViewModel, int i) {
        this.action = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                ProfileViewModel profileViewModel = this.viewModel;
                AdLogTag adLogTag = Analytics.instance;
                Analytics.logEvent("connect_dialog_ok_click", Maps.singletonMapOf(new CountryEntry("what", "vip")));
                profileViewModel.setSyncing(false);
                break;
            case 1:
                this.viewModel.setSyncing(false);
                break;
            default:
                ProfileViewModel profileViewModel2 = this.viewModel;
                FlowEmitter flowEmitter;
                Object value;
                do {
                    flowEmitter = profileViewModel2.state;
                    value = flowEmitter.getValue();
                } while (!flowEmitter.compareAndSet(value, ProfileUiState.copy$default((ProfileUiState) value, null, null, null, null, false, false, 95)));
                break;
        }
        return Unit.INSTANCE;
    }
}
