package app.callback;

import android.os.Bundle;

/**
 * Callback that receives a single Bundle through onBundleSaved.
 */
public interface BundleCallback {
    void onBundleSaved(Bundle bundle);
}
