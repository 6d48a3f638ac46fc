/*
 * Fetches the current result from service.impl and writes it after the success header, preceded by
 * an int that says whether it is present.
 */
package service.remote

import android.os.Parcel

internal class GetResultContinuation(
    private val service: ClashService
) {
    @Suppress("OPT_IN_USAGE")
    suspend fun invoke(parcel: Parcel) {
        val result = service.impl.getResult()

        parcel.writeNoException()

        // Writes 1 then the parcelled result, or 0 alone for null, so the reader checks the flag
        // first.
        if (result != null) {
            parcel.writeInt(1)
            result.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
