/*
 * Lifecycle hooks for the pause, resume and destroy of a view.
 */
package app.ui.input;

public interface ViewLifecycle {
    void onDestroy();

    void onPause();

    void onResume();
}
