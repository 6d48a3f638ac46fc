/*
 * Pairs a stored value with an expiry time and exposes both through the TimedValue accessors; it
 * carries no metadata, so getMetadata always returns null.
 */
package app.lease;

import values.StoredValue;
import values.Value;

public final class ExpiringValue extends TimedValue {

    public final long expiryTime;

    public final StoredValue value;

    public ExpiringValue(
        StoredValue value,
        long expiryTime)
    {
        super();
        this.expiryTime = expiryTime;
        this.value = value;
    }

    @Override
    public final long getExpiryTime()
    {
        return expiryTime;
    }

    @Override
    public final ValueMetadata getMetadata()
    {
        return null;
    }

    @Override
    public final Value getValue()
    {
        return value;
    }
}
