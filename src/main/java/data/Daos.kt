package data

import app.core.AppContainer
import app.profile.ProfileDirs
import store.AppContainerHolder
import java.util.UUID

/**
 * The profile records: a profile exists while its directory under ProfileDirs.imported does;
 * deleting a record clears it as the active profile.
 */
object Daos {
    class SelectionDao {
        /**
         * Existence is just a directory check. A plain file with the uuid's name counts as absent.
         */
        fun exists(uuid: UUID): Boolean =
            ProfileDirs.imported(AppContainer.context()).resolve(uuid.toString()).isDirectory
    }

    class RecordDao {
        fun deleteProfileUuid(uuid: UUID) {
            val store = AppContainerHolder(AppContainer.context())
            // The active profile is cleared only when it is the deleted one. The directory itself
            // is not touched here.
            if (store.activeProfile == uuid) store.activeProfile = null
        }
    }

    private val selection = SelectionDao()
    private val record = RecordDao()

    fun selectionDao(): SelectionDao = selection

    fun recordDao(): RecordDao = record
}
