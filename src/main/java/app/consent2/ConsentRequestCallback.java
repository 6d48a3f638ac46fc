package app.consent2;

import com.google.android.gms.internal.consent_sdk.k_2;

/**
 * Receives the result of a consent request.
 */
public interface ConsentRequestCallback {
    void onRequestResult(k_2 result);
}
