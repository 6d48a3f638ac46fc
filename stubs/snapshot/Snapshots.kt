// Stands in for Compose runtime's Snapshot.Companion internals (makeCurrentNonObservable / restoreNonObservable
// and the snapshot's read observer), which are internal: reads are simply made in the current snapshot.
package snapshot

import androidx.compose.runtime.snapshots.Snapshot

class SnapshotRef(val snapshot: Snapshot) {
    fun readObserver(): ((Any) -> Unit)? = null
}

object Snapshots {
    @JvmStatic
    fun current(): SnapshotRef? = SnapshotRef(Snapshot.current)

    @JvmStatic
    fun enterNonObservable(ref: SnapshotRef?): SnapshotRef? = ref

    @JvmStatic
    fun restore(ref: SnapshotRef?, previous: SnapshotRef?, observer: ((Any) -> Unit)?) {
    }
}
