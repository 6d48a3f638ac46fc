/*
 * Holds one Compose snapshot state of type Boolean that starts at false.
 */
package app.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class BooleanStateHolder implements StateSource {
    public final MutableState state;

    public BooleanStateHolder(int i) {
        // Both branches build the same state, so the argument changes nothing; under the
        // structural equality policy, writing a value equal to the current one does not count as a
        // change.
        switch (i) {
            case 1:
                this.state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                return;
            default:
                this.state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                return;
        }
    }
}
