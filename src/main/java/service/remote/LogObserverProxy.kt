/*
 * Client-side proxy that delivers one log message to a remote ILogObserver as transaction 1, waits
 * for the reply and rethrows a reported exception.
 */
package service.remote

import model.LogMessage
import android.os.IBinder
import android.os.Parcel

internal class LogObserverProxy(
    val binder: IBinder
): ILogObserver {
    override fun onLog(log: LogMessage) {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.apply {
                // LogObserverStub enforces this same descriptor before it reads the message.
                writeInterfaceToken("com.github.kr328.clash.service.remote.ILogObserver")
                log.writeToParcel(this, 0)
            }
            binder.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            // Both parcels go back to the pool whether or not the call throws.
            data.recycle()
            reply.recycle()
        }

    }
}
