/*
 * Callback that receives the FormError when updating consent information fails.
 */
package app.consent2;

public interface ConsentInfoFailureListener {
	void onConsentInfoUpdateFailure(FormError formError);
}
