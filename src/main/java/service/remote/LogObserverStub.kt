/*
 * Receiving side of ILogObserver: a Binder that decodes transaction 1 into a LogMessage and hands
 * it to the wrapped observer. It pairs with LogObserverProxy, which writes the same descriptor and
 * code.
 */
package service.remote

import model.LogMessage
import android.os.Binder
import android.os.Parcel
import android.os.RemoteException

internal class LogObserverStub(
    private val service: ILogObserver
) : Binder(), ILogObserver {
    override fun getInterfaceDescriptor(): String = "com.github.kr328.clash.service.remote.ILogObserver"

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            1 -> { // onLog
                // Without a reply parcel, nothing is read and the transaction is reported as not
                // handled.
                val replyNotNull = reply ?: return false
                // Throws SecurityException if the caller's token differs from this descriptor.
                data.enforceInterface("com.github.kr328.clash.service.remote.ILogObserver")

                val log = LogMessage.CREATOR.createFromParcel(data)!!

                onLog(log)

                replyNotNull.writeNoException()

                return true
            }
        }

        // Any code other than 1 is passed on to Binder's default handling.
        return super.onTransact(code, data, reply, flags)
    }

    override fun onLog(log: LogMessage) {
        service.onLog(log)
    }

    companion object {
        @Suppress("unused")
        const val VERSION = 0
    }
}
