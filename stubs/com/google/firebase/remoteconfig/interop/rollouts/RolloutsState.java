// Stand-in for com.google.firebase.remoteconfig.interop.rollouts.RolloutsState (firebase-config-interop).
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.Set;

public final class RolloutsState {
    public final Set<RolloutAssignment> rolloutAssignments;

    private RolloutsState(Set<RolloutAssignment> assignments) {
        this.rolloutAssignments = assignments;
    }

    /**
     * Accepts a null set; the public factory throws.
     */
    public static RolloutsState create(Set<RolloutAssignment> assignments) {
        return new RolloutsState(assignments);
    }
}
