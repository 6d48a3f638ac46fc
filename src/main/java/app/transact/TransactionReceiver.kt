/*
 * Binder that completes a waiting CancellableContinuation from another process. On a reply it
 * copies the incoming parcel's bytes into replyParcel, then resumes the caller with true.
 */
package app.transact

import android.os.Binder
import android.os.Parcel
import kotlinx.coroutines.CancellableContinuation

class TransactionReceiver(
    private val replyParcel: Parcel,
    private val continuation: CancellableContinuation<Boolean>
) : Binder() {

    // Code 1 delivers the reply payload, code 2 cancels the waiting call.
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1 -> {
                val dataAvail = data.dataAvail()
                replyParcel.appendFrom(data, 0, dataAvail)
                // Rewinding lets the resumed caller read replyParcel from its first byte.
                replyParcel.setDataPosition(0)
                continuation.resumeWith(Result.success(true))
            }
            2 -> {
                continuation.cancel(null)
            }
            else -> {
                return super.onTransact(code, data, reply, flags)
            }
        }
        return true
    }
}
