package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class RememberedState {
    /**
     * Starts with null until a value is written.
     */
    public final MutableState value = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    // The ad container view that AdAreaViewFunction keeps; the same state as value.
    public final MutableState container = value;
}
