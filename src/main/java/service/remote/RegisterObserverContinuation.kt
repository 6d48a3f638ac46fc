/*
 * Registers a fetch observer for one UUID with service.impl, then writes the success header with
 * no further reply data.
 */
package service.remote

import android.os.Parcel
import java.util.UUID

internal class RegisterObserverContinuation(
    private val service: ClashService,
    private val uuid: UUID,
    private val observer: IFetchObserver,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        service.impl.registerObserver(uuid, observer)
        parcel.writeNoException()
    }
}
