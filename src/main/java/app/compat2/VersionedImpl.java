/*
 * Chooses, once per instance, a platform Delegate from the running Android API level and keeps it
 * in a final field.
 */
package app.compat2;

import android.os.Build;

import app.platform.Api34Delegate;
import app.platform.Delegate;
import app.platform.LegacyDelegate;
import java.util.Arrays;

public final class VersionedImpl implements InstanceProvider {
    public final Delegate delegate;

    public VersionedImpl() {
        Delegate legacyDelegate;
        // On API 34 and above the shared Api34Delegate instance is used; on anything older,
        // LegacyDelegate.DEFAULT.
        if (Build.VERSION.SDK_INT >= 34) {
            Api34Delegate api34Delegate = Api34Delegate.INSTANCE;
            legacyDelegate = api34Delegate;
        } else {
            legacyDelegate = LegacyDelegate.DEFAULT;
        }
        this.delegate = legacyDelegate;
        Arrays.asList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
