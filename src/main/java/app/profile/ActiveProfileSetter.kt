package app.profile

import base.BaseContext
import data.Daos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import store.AppContainerHolder
import app.ui4.UiHelpers
import java.util.UUID

class ActiveProfileSetter(
    private val uuid: UUID,
    private val appContext: BaseContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holding rootMutex keeps the existence check and the write from interleaving with
        // ProfileDeleter; an unknown uuid is ignored without notice.
        rootMutex.withLock {
            if (Daos.selectionDao().exists(uuid)) {
                val db = AppContainerHolder(appContext)
                db.activeProfile = uuid
                UiHelpers.notifyActiveProfile(appContext, uuid)
            }
        }
    }
}
