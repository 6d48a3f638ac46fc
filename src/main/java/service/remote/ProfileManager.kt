package service.remote

import android.os.Parcelable
import entity.ParcelableRequest
import entity.ParcelableResult
import java.io.Serializable
import java.util.UUID

/**
 * The profile manager that ClashService hosts: create, clone, commit, release, delete, patch,
 * update, query the active profile and set it. The binder stub calls it through the
 * *Continuation classes.
 */
interface ProfileManager {
    // create: a pending profile of this type, name and source; returns its uuid
    suspend fun createUuid(request: ParcelableRequest, name: String, tag: String): UUID?

    // clone: a pending copy of a profile; returns the copy's uuid
    suspend fun getUuid(uuid: UUID): Serializable?

    // commit: makes a pending profile a saved one, reporting progress to the observer
    suspend fun registerObserver(uuid: UUID, observer: IFetchObserver?)

    // release: drops a pending profile
    suspend fun cancel(uuid: UUID)

    // delete: removes a saved profile
    suspend fun clear(uuid: UUID)

    // patch: changes name, source and update interval
    suspend fun schedule(uuid: UUID, name: String, tag: String, delay: Long)

    // update: fetches a saved profile again
    suspend fun stop(uuid: UUID)

    // queryActive
    suspend fun getResult(): Parcelable?

    // setActive
    suspend fun submit(request: ParcelableResult)
}
