/*
 * Argument-free callback invoked when a consent information update succeeds.
 */
package app.consent2;

public interface ConsentInfoSuccessListener {
	void onConsentInfoUpdateSuccess();
}
