/*
 * A Runnable for an ActivityContainer whose action code picks one of six jobs: two timeouts that
 * either fail the container or record a pending error code, depending on the activity proxy state,
 * and view jobs that hide, show or raise coverView or finish the host activity.
 */
package app.container;

import android.util.Log;
import android.view.View;

import adview.ActivityContainer;

// Timeout and view tasks run against the container; action selects the task.
public final class ContainerTimeoutTask implements Runnable {
    public final ActivityContainer owner;
    public final int action;

    public ContainerTimeoutTask(ActivityContainer owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityContainer container = owner;
        switch (action) {
            case 0:
                // State 0 fails at once with -1; any other state only stores -3 in
                // pendingErrorCode for later.
                if (container.getActivityProxy().getState() == 0) {
                    Log.d("ATTempContainer", "run: WebView load timeout");
                    int failCode = -1;
                    container.fail(failCode, "WebView load timeout");
                } else {
                    int failCode = -3;
                    container.pendingErrorCode = failCode;
                }
                return;
            case 1:
                // Same pattern for the bridge connect timeout: fail now with -3, or store -4 for
                // later.
                if (container.getActivityProxy().getState() == 0) {
                    int failCode = -3;
                    container.fail(failCode, "JS bridge connect timeout");
                } else {
                    int failCode = -4;
                    container.pendingErrorCode = failCode;
                }
                return;
            case 2:
                View view = container.coverView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                // The host activity is finished only when a host view exists.
                if (ActivityContainer.getHostView(container) != null) {
                    ActivityContainer.getHostActivity(container).finish();
                }
                return;
            case 4:
                // Action 4 sets the background to color 0 before showing and raising coverView;
                // unlike action 2 it does not check coverView for null.
                container.coverView.setBackgroundColor(0);
                container.coverView.setVisibility(View.VISIBLE);
                container.coverView.bringToFront();
                return;
            // Any action outside 0 to 4 hides coverView.
            default:
                container.coverView.setVisibility(View.GONE);
                return;
        }
    }
}
