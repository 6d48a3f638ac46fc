package binder

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import service.remote.ProgressListener

/**
 * The binder of a [ProgressListener] service: the first call transaction carries the progress int.
 */
class AdTypeRegistry(private val listener: ProgressListener) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Any other code goes to Binder's default handling. Only FIRST_CALL_TRANSACTION reaches
        // the listener.
        if (code != IBinder.FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        // No reply is written, even when the caller passed a reply parcel.
        listener.onProgress(data.readInt())
        return true
    }
}
