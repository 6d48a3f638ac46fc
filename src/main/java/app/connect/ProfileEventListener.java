/*
 * Routes profile lifecycle callbacks to ProfileViewModel. A load starts a wait-state launch, the
 * first stop starts a load guard and a chosen node starts a resume retry. Retry does nothing, and
 * change only writes a log line.
 */
package app.connect;

import app.logging.AppLog;
import app.profile.ProfileObserver;

public final class ProfileEventListener implements ProfileObserver {
    public final ProfileViewModel viewModel;

    public ProfileEventListener(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onRetry() {}

    @Override
    public final void onProfileLoaded() {
        AppLog.log("vpv", "onProfileLoaded");
        ProfileViewModel profileViewModel = this.viewModel;
        // Each load launches waitState (a new selection sync) in a new coroutine.
        profileViewModel.launchWaitState();
    }

    @Override
    public final void onProfileChanged() {
        AppLog.log("vpv", "onProfileChanged");
    }

    @Override
    public final void onStopped() {
        ProfileViewModel profileViewModel = this.viewModel;
        // Only the first stop launches the follow-up work.
        if (profileViewModel.busy.compareAndSet(false, true)) {
            profileViewModel.launchLoadGuard();
        }
    }

    @Override
    public final void onNodeChosen(String str) {
        ProfileViewModel profileViewModel = this.viewModel;
        // The node string is passed through as received.
        profileViewModel.launchResumeRetry(str);
    }
}
