package app.callback;

import android.os.Bundle;

/**
 * Callback that receives a Bundle together with a string key.
 */
public interface BundleKeyCallback {
    void onBundleKeyed(Bundle bundle, String key);
}
