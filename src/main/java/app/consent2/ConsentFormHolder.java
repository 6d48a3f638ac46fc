package app.consent2;

import com.google.android.gms.internal.ads.Gf;

/**
 * Mutable holder for a form reference.
 */
public final class ConsentFormHolder {
    public Gf form;

    public ConsentFormHolder() {
    }

    public ConsentFormHolder(ConsentFormHolder consentFormHolder) {
        // Fails fast with a NullPointerException when the source holder is null.
        consentFormHolder.getClass();
        this.form = consentFormHolder.form;
    }
}
