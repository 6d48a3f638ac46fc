/*
 * Suspend task that makes a stored profile the active one while holding rootMutex, so it never
 * runs alongside other work guarded by that lock.
 */
package app.profile

import android.content.Context
import data.Daos
import app.ui4.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import store.AppContainerHolder
import java.util.UUID

class ActiveProfileSetter(
    private val uuid: UUID,
    private val appContext: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        rootMutex.withLock {
            // An unknown uuid is ignored silently: nothing is stored and no notification is sent.
            if (Daos.selectionDao().exists(uuid)) {
                val db = AppContainerHolder(appContext)
                db.activeProfile = uuid
                UiHelpers.notifyActiveProfile(appContext, uuid)
            }
        }
    }
}
