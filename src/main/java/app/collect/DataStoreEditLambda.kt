package app.collect

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one edit of the holder's store and marks the calling thread as editing for its duration, so
 * a second edit started from inside the block fails fast.
 */
internal class DataStoreEditLambda(
    private val holder: DataStoreHolder,
    private val block: (MutablePreferences) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope): Preferences {
        val threadState = holder.threadLocal.get()
        // Refuse nested edits on the same thread; the flag is only cleared once the running edit ends.
        if (threadState == true) {
            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        // Set before edit starts and again on the thread that runs the block, so any nested call
        // from the block sees it; finally clears it even when the block or the write throws.
        holder.threadLocal.set(true)
        try {
            return holder.dataStore.edit {
                holder.threadLocal.set(true)
                try {
                    block(it)
                } finally {
                    holder.threadLocal.set(false)
                }
            }
        } finally {
            holder.threadLocal.set(false)
        }
    }
}
