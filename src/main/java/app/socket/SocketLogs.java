/*
 * Shares a java.util.logging logger named "okio.Okio" and tells whether an AssertionError came
 * from a failed getsockname call.
 */
package app.socket;

import kotlin.text.StringsKt;

import java.util.logging.Logger;

public abstract class SocketLogs {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    public static final boolean isGetsocknameError(AssertionError assertionError) {
        String message;
        boolean result = false;
        // Both a cause and a message are required, and either missing gives false. The match is
        // case-sensitive.
        if (assertionError.getCause() != null && (message = assertionError.getMessage()) != null) {
            result = StringsKt.contains(message, "getsockname failed", false);
        }
        return result;
    }
}
