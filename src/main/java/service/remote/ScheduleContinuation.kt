/*
 * Passes a UUID, name, tag and delay to service.impl.schedule and writes the success header once
 * scheduling returns; the reply carries nothing else.
 */
package service.remote

import android.os.Parcel
import java.util.UUID

internal class ScheduleContinuation(
    private val service: ClashService,
    private val uuid: UUID,
    private val name: String,
    private val tag: String,
    private val delay: Long,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        service.impl.schedule(uuid, name, tag, delay)
        parcel.writeNoException()
    }
}
