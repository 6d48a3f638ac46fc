/*
 * Base component whose final destroy hook takes the host's lifecycle manager, makes sure it is
 * initialized, and passes the destroy call to it.
 */
package app.event;

import app.component.BaseComponent;

public abstract class AppComponent extends BaseComponent {
    public AppComponent(MeasurementStorage measurementStorage) {
        super(measurementStorage);
    }

    @Override
    public final void onDestroy() {
        LifecycleManager lifecycle = ((MeasurementStorage) this.host).lifecycle;
        MeasurementStorage.ensureInitialized(lifecycle);
        lifecycle.onDestroy();
    }
}
