/*
 * Client-side proxy that sends one fetch status to a remote IFetchObserver as binder transaction 1
 * and rethrows any exception the remote side reported.
 */
package service.remote

import model.FetchStatus
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

internal class FetchObserverProxy(
    val binder: IBinder
) : IFetchObserver {
    @Throws(RemoteException::class)
    override fun reportStatus(status: FetchStatus) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.apply {
                // The receiving side checks this token against its own descriptor before it reads
                // the status.
                writeInterfaceToken("com.github.kr328.clash.service.remote.IFetchObserver")
                status.writeToParcel(this, 0)
            }
            // Flags 0 makes the call wait, so reply holds the remote outcome when transact
            // returns.
            binder.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
