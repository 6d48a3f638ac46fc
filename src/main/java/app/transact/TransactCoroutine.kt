/*
 * Sends a one-way binder transaction with code 1, whose payload writeAction writes into a pooled
 * Parcel. A dead remote is ignored, and handleFailure handles other exceptions, with any exception
 * it throws swallowed.
 */
package app.transact

import android.os.DeadObjectException
import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

private suspend fun transactCoroutine(
    writeAction: suspend (Parcel) -> Unit,
    binder: IBinder,
    callback: Ref.ObjectRef<() -> Unit>
) {
    val parcel = Parcel.obtain()
    try {
        writeAction(parcel)
        binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
    } catch (deadObject: DeadObjectException) {
        // The remote process is gone; only the cleanup below remains.
    } catch (ex: Exception) {
        try {
            withContext(NonCancellable) {
                handleFailure(ex, binder, parcel)
            }
        } catch (ignored: Exception) {
        }
    } finally {
        // Under NonCancellable the parcel is recycled and the callback runs even when the calling
        // coroutine was already cancelled.
        withContext(NonCancellable) {
            parcel.recycle()
            callback.element.invoke()
        }
    }
}
