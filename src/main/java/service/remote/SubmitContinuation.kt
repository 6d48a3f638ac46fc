/*
 * Submits a ParcelableResult to service.impl, then writes the success header; the reply carries no
 * other data.
 */
package service.remote

import entity.ParcelableResult
import android.os.Parcel

internal class SubmitContinuation(
    private val service: ClashService,
    private val request: ParcelableResult,
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        service.impl.submit(request)
        parcel.writeNoException()
    }
}
