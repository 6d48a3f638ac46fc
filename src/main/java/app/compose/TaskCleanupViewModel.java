/*
 * ViewModel holding a map from int keys to buckets of ScheduledTask. d() walks the map's metadata
 * words to visit each occupied slot, cancelling every task's job and marking its TaskHandle
 * cancelled. Entries remain in the map afterwards.
 */
package app.compose;

import app.collection.EmptyMaps;
import app.collection.TaskBucket;
import app.collection.TaskMap;
import app.collection.TaskMapBase;
import app.runtime.CancelableJob;
import app.tasks.TaskHandle;

public final class TaskCleanupViewModel extends androidx.lifecycle.c0_2 {
    public final TaskMap taskMap;

    public TaskCleanupViewModel() {
        TaskMap emptyMap = EmptyMaps.EMPTY;
        this.taskMap = new TaskMap();
    }

    // Cancels every scheduled task held in the map.
    @Override
    public final void d() {
        TaskMapBase map = this.taskMap;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // The final metadata word is never scanned; with fewer than two words nothing happens.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long word = metadata[i];
                // A byte passes this test only when its high bit is set and its low bit is clear;
                // if all eight bytes pass, no byte is below 128 and the word is skipped.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // This is 8 for words before lastIndex and 7 on it, because ~(i - lastIndex)
                    // is negative only when i equals lastIndex.
                    int slotCount = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Only bytes below 128 are visited; the index is word number times eight
                        // plus the slot, so word 2, slot 3 gives 19.
                        if ((255 & word) < 128) {
                            int index = (i << 3) + slot;
                            int key = keys[index];
                            TaskBucket taskBucket = (TaskBucket) values[index];
                            Object[] items = taskBucket.items;
                            int size = taskBucket.size;
                            for (int k = 0; k < size; k++) {
                                ScheduledTask scheduledTask = (ScheduledTask) items[k];
                                CancelableJob cancelableJob = scheduledTask.job;
                                if (cancelableJob != null) {
                                    cancelableJob.cancel();
                                }
                                // Drops the job reference, then sets both flags before refreshing
                                // the handle.
                                scheduledTask.job = null;
                                TaskHandle taskHandle = (TaskHandle) scheduledTask.queue.target;
                                taskHandle.isCancelled = true;
                                taskHandle.isRunning = false;
                                taskHandle.refresh();
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (i == lastIndex) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }
}
