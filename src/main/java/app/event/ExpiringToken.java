/*
 * Immutable holder of a string, an enabled flag and a long expiry stamp.
 */
package app.event;

public final class ExpiringToken {
   public final String value;
   public final boolean enabled;
   public final long expiresAt;

   public ExpiringToken(long expiresAt, boolean enabled, String value) {
      this.value = value;
      this.enabled = enabled;
      this.expiresAt = expiresAt;
   }
}
