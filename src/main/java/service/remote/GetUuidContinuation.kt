/*
 * Looks up a value for one UUID through service.impl and writes the success header, then that
 * value as a Serializable.
 */
package service.remote

import android.os.Parcel
import java.util.UUID

internal class GetUuidContinuation(
    private val service: ClashService,
    private val uuid: UUID,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        val result = service.impl.getUuid(uuid)
        parcel.writeNoException()
        parcel.writeSerializable(result)
    }
}
