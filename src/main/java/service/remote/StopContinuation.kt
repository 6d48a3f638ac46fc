/*
 * Stops work for one UUID through service.impl, then writes the success header to the reply.
 */
package service.remote

import android.os.Parcel
import java.util.UUID

internal class StopContinuation(
    private val service: ClashService,
    private val uuid: UUID,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        service.impl.stop(uuid)
        parcel.writeNoException()
    }
}
