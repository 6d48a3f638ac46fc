/*
 * Suspend task that, under rootMutex, removes a profile's database record and then its imported
 * directory.
 */
package app.profile

import android.content.Context
import data.Daos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.UUID

internal class ProfileDeleter(
    private val uuid: UUID,
    private val appContext: Context
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return rootMutex.withLock {
            val db = Daos.recordDao()
            db.deleteProfileUuid(uuid)
            // The returned Boolean is the result of the directory deletion, not of the database
            // delete.
            ProfileDirs.imported(appContext).resolve(uuid.toString()).deleteRecursively()
        }
    }
}
