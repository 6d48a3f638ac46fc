/*
 * Has service.impl create a UUID from the request, name and tag, then writes the success header
 * followed by that UUID as a Serializable.
 */
package service.remote

import entity.ParcelableRequest
import android.os.Parcel

internal class CreateUuidContinuation(
    private val service: ClashService,
    private val request: ParcelableRequest,
    private val name: String,
    private val tag: String,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        val uuid = service.impl.createUuid(request, name, tag)
        // The reader must take the header first and the UUID second.
        parcel.writeNoException()
        parcel.writeSerializable(uuid)
    }
}
