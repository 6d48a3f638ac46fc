package app.service

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** The keep-alive ping of the tunnel service (PingLoop): ping(n) with a growing counter. */
interface PingService : IInterface {
    fun ping(n: Int)
}

class PingServiceProxy(val remote: IBinder) : PingService {
    override fun asBinder(): IBinder = remote

    override fun ping(n: Int) {
        val data = Parcel.obtain()
        try {
            data.writeInt(n)
            // One-way with no reply parcel: the call does not wait for the remote to handle it.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            // Recycled even when transact throws.
            data.recycle()
        }
    }
}
