/*
 * Calls service.impl.clear for one UUID, then writes the success header; if clear throws, no
 * header is written.
 */
package service.remote

import android.os.Parcel
import java.util.UUID

internal class ClearContinuation(
    private val service: ClashService,
    private val uuid: UUID,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        service.impl.clear(uuid)
        parcel.writeNoException()
    }
}
