/*
 * Callback that receives the FormError when loading a consent form fails.
 */
package app.consent2;

public interface ConsentFormLoadListener {
	void onConsentFormLoadFailure(FormError formError);
}
