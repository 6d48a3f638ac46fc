/*
 * Callback that receives a FormError once a consent form is dismissed.
 */
package app.consent2;

public interface ConsentFormDismissedListener {
	void onConsentFormDismissed(FormError formError);
}
