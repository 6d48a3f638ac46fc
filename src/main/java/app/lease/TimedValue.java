package app.lease;

import values.Value;

/**
 * A value with an absolute expiry time and optional metadata.
 */
public abstract class TimedValue {

    /**
     * An absolute time, not a duration. It must be compared with the current clock.
     */
    public abstract long getExpiryTime();

    public abstract ValueMetadata getMetadata();

    public abstract Value getValue();
}
