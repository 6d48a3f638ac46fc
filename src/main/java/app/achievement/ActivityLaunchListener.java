/*
 * Reacts to launcher callbacks for one activity. Only onReady does any work; the other four
 * callbacks are empty. When the launcher is ready and the activity is still alive, onReady starts
 * an AdFactory built from the stored activity and launcher.
 */
package app.achievement;

import J8.C_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.W_2;
import app.launcher.LauncherCallbacks;

public final class ActivityLaunchListener implements LauncherCallbacks {
    public final ComponentActivity activity;
    public final b3.k_2 launcher;

    public ActivityLaunchListener(ComponentActivity componentActivity, b3.k_2 launcher) {
        this.activity = componentActivity;
        this.launcher = launcher;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onReady() {
        ComponentActivity componentActivity = this.activity;
        // A destroyed activity gets no new work started for it, so a late ready signal does
        // nothing.
        if (componentActivity.isDestroyed()) {
            return;
        }
        C_2.x(W_2.f(componentActivity), null, new AdFactory(componentActivity, this.launcher, null), 3);
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }
}
