/*
 * Immutable value holding a fling's initial velocity, distance and duration, with equality,
 * hashing and text built from all three.
 */
package app.animation;

public final class FlingInfo {
    public final float distance;
    public final long duration;
    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlingInfo)) {
            return false;
        } else {
            final FlingInfo info;
            info = (FlingInfo) other;
            // Float.compare is used instead of ==, so two NaN values count as equal and 0.0
            // differs from -0.0. This matches Float.hashCode, which keeps equals and hashCode
            // consistent.
            if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
                return false;
            } else if (Float.compare(this.distance, info.distance) != 0) {
                return false;
            } else {
                return duration == info.duration;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Expands to (hash(distance) + hash(initialVelocity)*31)*31 + hash(duration), the usual
        // 31-based accumulation over all three fields.
        return Long.hashCode(this.duration)
                + HashUtil.hashFloat(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        // appendLongChar adds the duration and the closing ')', giving e.g.
        // "FlingInfo(initialVelocity=1.0, distance=2.0, duration=3)".
        return HashUtil.appendLongChar(
                new StringBuilder("FlingInfo(initialVelocity=")
                        .append(this.initialVelocity)
                        .append(", distance=")
                        .append(this.distance)
                        .append(", duration="),
                this.duration,
                ')');
    }
}
