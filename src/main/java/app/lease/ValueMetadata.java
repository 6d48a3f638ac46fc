package app.lease;

/**
 * Extra information stored with a {@link TimedValue}.
 */
public interface ValueMetadata {
}
