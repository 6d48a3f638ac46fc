// Stands in for the internals of androidx.compose.runtime.snapshots.SnapshotStateObserver (Compose runtime
// 1.7.5) that its private sendNotifications pass reads; the public SnapshotStateObserver has no call that
// runs that pass.
package snapshot

import java.util.concurrent.ConcurrentLinkedQueue

class ScopeMaps {
    var content: Array<Any?> = arrayOfNulls(16)
    var size = 0

    fun add(map: ObservedScopeMap) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = map
    }
}

class SnapshotObserver {
    val lock = Any()
    var sendingNotifications = false
    val scopeMaps = ScopeMaps()
    private val pendingChanges = ConcurrentLinkedQueue<Set<Any>>()

    /** Moves the queued changes into the scope maps; true when a scope was invalidated. */
    fun drainChanges(): Boolean {
        var invalidated = false
        while (true) {
            val changes = pendingChanges.poll() ?: return invalidated
            synchronized(lock) {
                for (index in 0 until scopeMaps.size) {
                    if ((scopeMaps.content[index] as ObservedScopeMap).recordInvalidation(changes)) invalidated = true
                }
            }
        }
    }
}
