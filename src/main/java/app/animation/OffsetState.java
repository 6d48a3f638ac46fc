/*
 * Implements OffsetSource with one final field, set at construction from a k_2 built from 0L.
 */
package app.animation;

import b0.f0_2;
import b0.h_2;

import k1.k_2;

public final class OffsetState implements OffsetSource {
    public final f0_2 offsetState;

    public OffsetState() {
        this.offsetState = h_2.w(new k_2(0L));
    }
}
