/*
 * A callback whose behaviour is picked by an integer code fixed at construction, acting on a
 * ProfileViewModel. Codes 0 and 1 both call setSyncing(false); code 0 first logs a click analytics
 * event. Every other code leaves syncing alone and clears one flag in the view model's state flow.
 */
package app.connect;

import app.analytics.Analytics;

import app.function.UnitCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectDialogAction implements UnitCallback {
    /**
     * 0 logs and stops syncing, 1 only stops syncing, and any other value takes the default
     * branch.
     */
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
                Analytics.logEvent("connect_dialog_ok_click", MapsKt.mapOf(new Pair("what", "vip")));
                profileViewModel.setSyncing(false);
                break;
            case 1:
                this.viewModel.setSyncing(false);
                break;
            default:
                ProfileViewModel profileViewModel2 = this.viewModel;
                MutableStateFlow<VpUiState> flowEmitter;
                VpUiState value;
                // Compare-and-set loop: if another writer changes the state between getValue and
                // compareAndSet, the loop rereads it and retries, so no concurrent update is lost.
                // The copy keeps every field as read except the sixth argument, which is forced to
                // false.
                do {
                    flowEmitter = profileViewModel2.state;
                    value = flowEmitter.getValue();
                } while (!flowEmitter.compareAndSet(value, value.copy(value.getConnection(), value.getProfilePhase(), value.getSelectedNode(), value.getNodeGroups(), value.getShowConnectingInterim(), false, value.isLimitActive(), value.isImagePathFast(), value.getShowAdCreditDialog())));
                break;
        }
        return Unit.INSTANCE;
    }
}
