package app.consent2;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Mutable holder for a form reference.
 */
public final class ConsentFormHolder {
    public ConsentDebugSettings form;

    public ConsentFormHolder() {
    }

    public ConsentFormHolder(ConsentFormHolder consentFormHolder) {
        // Fails fast with a NullPointerException when the source holder is null.
        consentFormHolder.getClass();
        this.form = consentFormHolder.form;
    }

    /**
     * The UMP request parameters for this holder: the debug settings, when set.
     */
    public ConsentRequestParameters toParameters() {
        return new ConsentRequestParameters.Builder().setConsentDebugSettings(form).build();
    }
}
