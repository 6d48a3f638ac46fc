package signin;

/**
 * Argument checks of the sign-in client.
 */
public final class HealthChecks {

    /**
     * Holds only static checks, so it is never instantiated.
     */
    private HealthChecks() {
    }

    // Throws IllegalArgumentException with the message when the condition is false.
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
