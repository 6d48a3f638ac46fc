/*
 * Callback that hands back the UMP ConsentInformation produced by a request.
 */
package app.consent2;

import com.google.android.ump.ConsentInformation;

public interface ConsentRequestCallback {
    void onRequestResult(ConsentInformation result);
}
