/*
 * Keeps profiles in memory in two insertion-ordered maps keyed by uuid: pending entries from
 * create or clone, and saved entries that commit moves them into. One coroutine Mutex guards both
 * maps, and each operation holds it only around its map access. The active flag lives on saved
 * records, and setting it rewrites every saved record.
 */
package service.remote

import android.os.Parcelable
import entity.ParcelableRequest
import entity.ParcelableResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.FetchStatus
import java.io.Serializable
import java.util.UUID

/**
 * Profiles of the service process: pending ones (created or cloned, not yet committed) and saved
 * ones, at most one of them active.
 */
class ProfileStore : ProfileManager {
    private val mutex = Mutex()
    private val pending = LinkedHashMap<UUID, ParcelableResult>()
    private val saved = LinkedHashMap<UUID, ParcelableResult>()

    /**
     * New entries start inactive, with interval 0 and updatedAt 0.
     */
    override suspend fun createUuid(request: ParcelableRequest, name: String, tag: String): UUID? = mutex.withLock {
        val uuid = UUID.randomUUID()
        pending[uuid] = ParcelableResult(uuid, name, request, tag, false, 0L, 0L)
        uuid
    }

    override suspend fun getUuid(uuid: UUID): Serializable? = mutex.withLock {
        // Pending is searched before saved, and an unknown uuid gives null. The copy gets a fresh
        // uuid and starts inactive.
        val source = pending[uuid] ?: saved[uuid] ?: return@withLock null
        val copy = UUID.randomUUID()
        pending[copy] = source.copy(uuid = copy, active = false)
        copy
    }

    override suspend fun registerObserver(uuid: UUID, observer: IFetchObserver?) {
        // Only pending profiles can be committed. The lock is not held while the observer is told,
        // so its calls run outside the mutex.
        val profile = mutex.withLock { pending[uuid] } ?: throw IllegalArgumentException("profile $uuid not found")
        // Reports 0 of 1 before the move and 1 of 1 after, both as Verifying with the profile name
        // as the single argument.
        observer?.reportStatus(FetchStatus(FetchStatus.Action.Verifying, listOf(profile.name), 0, 1))
        mutex.withLock {
            pending.remove(uuid)
            saved[uuid] = profile.copy(updatedAt = System.currentTimeMillis())
        }
        observer?.reportStatus(FetchStatus(FetchStatus.Action.Verifying, listOf(profile.name), 1, 1))
    }

    override suspend fun cancel(uuid: UUID) {
        mutex.withLock { pending.remove(uuid) }
    }

    override suspend fun clear(uuid: UUID) {
        mutex.withLock {
            pending.remove(uuid)
            saved.remove(uuid)
        }
    }

    override suspend fun schedule(uuid: UUID, name: String, tag: String, delay: Long) {
        mutex.withLock {
            // Patches whichever map holds the uuid; an unknown uuid is ignored without error.
            pending[uuid]?.let { pending[uuid] = it.copy(name = name, source = tag, interval = delay) }
            saved[uuid]?.let { saved[uuid] = it.copy(name = name, source = tag, interval = delay) }
        }
    }

    override suspend fun stop(uuid: UUID) {
        mutex.withLock {
            // Only stamps updatedAt with the current time; a pending or unknown uuid throws.
            val profile = saved[uuid] ?: throw IllegalArgumentException("profile $uuid not found")
            saved[uuid] = profile.copy(updatedAt = System.currentTimeMillis())
        }
    }

    override suspend fun getResult(): Parcelable? = mutex.withLock {
        // Gives null when no saved profile is active.
        saved.values.firstOrNull { it.active }
    }

    override suspend fun submit(request: ParcelableResult) {
        mutex.withLock {
            // Only the request's uuid is used, and an unsaved uuid leaves every flag as it was.
            // With saved A (active) and B, submitting B sets A false and B true.
            if (!saved.containsKey(request.uuid)) return@withLock
            for ((uuid, profile) in saved) {
                // Replacing the value of an existing key is not a structural change, so this does
                // not break the iteration.
                saved[uuid] = profile.copy(active = uuid == request.uuid)
            }
        }
    }
}
