/*
 * Pairs an app id with the milliseconds since boot at creation time. The context must be non-null,
 * and its clock provider must be a DeviceClock, or the constructor throws.
 */
package app.event;

import android.os.SystemClock;

import app.clock.DeviceClock;

import java.util.Objects;

public final class TimedAppId {
    public final String appId;
    public final long timestamp;

    public TimedAppId(MeasurementContext measurementContext, String appId) {
        Objects.requireNonNull(measurementContext);
        this.appId = appId;
        ((DeviceClock) measurementContext.getClockProvider()).getClass();
        this.timestamp = SystemClock.elapsedRealtime();
    }
}
