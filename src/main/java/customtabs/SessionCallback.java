package customtabs;

import android.os.Binder;
import android.os.IBinder;

/**
 * Session side of ICustomTabsCallback: the binder a browser calls back on; it travels in the
 * launch intent under "android.support.customtabs.extra.SESSION".
 */
public abstract class SessionCallback extends Binder implements TabCallback {
    public SessionCallback() {
        // attachInterface makes queryLocalInterface(DESCRIPTOR) return this object in-process, so
        // local callers skip parceling.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
