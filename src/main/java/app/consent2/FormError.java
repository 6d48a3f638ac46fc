/*
 * Immutable pair of an error code and its message text.
 */
package app.consent2;

public final class FormError {
    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
