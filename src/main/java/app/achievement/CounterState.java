/*
 * Holds an immutable count and timestamp. The three-argument constructor checks a bitmask of the
 * fields that were seen, and the no-argument constructor sets both fields to zero.
 */
package app.achievement;

import Y8.b0_2;

@U8.e_2
public final class CounterState {
    public static final CounterSerializerCompanion Companion = new CounterSerializerCompanion();
    public final int count;
    public final long timestamp;

    public CounterState(int seenFields, int count, long timestamp) {
        // Mask 3 covers bits 0 and 1, and both must be set. A mask of 1 or 2 fails, so
        // construction stops before any field is assigned.
        if ((seenFields & 3) != 3) {
            b0_2.i(seenFields, 3, AchiParamSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.count = count;
        this.timestamp = timestamp;
    }

    public CounterState() {
        this.count = 0;
        this.timestamp = 0L;
    }
}
