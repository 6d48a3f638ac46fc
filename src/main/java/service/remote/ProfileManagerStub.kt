/*
 * Dispatches IProfileManager binder transactions to the service's ProfileManager. Codes 1 to 9
 * read their arguments from the data Parcel in a fixed order and hand them to a continuation class
 * that calls the matching method and writes the reply. Any other code goes to Binder's default
 * handling. runBlocking holds the binder thread until the suspend call ends, and an exception
 * becomes the reply's exception.
 */
package service.remote

import android.os.Binder
import android.os.Parcel
import entity.ParcelableRequest
import entity.ParcelableResult
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * Server side of IProfileManager: reads each call's arguments and runs its continuation on the
 * binder thread, which writes the reply.
 */
internal class ProfileManagerStub(
    private val service: ClashService
) : Binder() {
    override fun getInterfaceDescriptor(): String = DESCRIPTOR

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes outside 1..9, such as the interface query, are answered by Binder using
        // getInterfaceDescriptor.
        if (code < 1 || code > 9) {
            return super.onTransact(code, data, reply, flags)
        }
        // A transaction without a reply parcel gets false, since each handled code writes its
        // result into the reply.
        val replyNotNull = reply ?: return false
        // Throws when the caller's interface token differs from DESCRIPTOR; this runs before the
        // try, so the mismatch is not written into the reply.
        data.enforceInterface(DESCRIPTOR)
        try {
            runBlocking {
                when (code) {
                    1 -> CreateUuidContinuation(
                        service,
                        ParcelableRequest.CREATOR.createFromParcel(data),
                        data.readString()!!,
                        data.readString()!!,
                    ).invoke(replyNotNull)
                    2 -> GetUuidContinuation(service, data.readSerializable() as UUID).invoke(replyNotNull)
                    3 -> {
                        val uuid = data.readSerializable() as UUID
                        // A null binder means no observer was passed; commit then runs with null,
                        // and a bare success header is written here.
                        val observer = data.readStrongBinder()?.let { FetchObserverProxy(it) }
                        if (observer != null) {
                            RegisterObserverContinuation(service, uuid, observer).invoke(replyNotNull)
                        } else {
                            service.impl.registerObserver(uuid, null)
                            replyNotNull.writeNoException()
                        }
                    }
                    4 -> CancelContinuation(service, data.readSerializable() as UUID).invoke(replyNotNull)
                    5 -> ClearContinuation(service, data.readSerializable() as UUID).invoke(replyNotNull)
                    6 -> ScheduleContinuation(
                        service,
                        data.readSerializable() as UUID,
                        data.readString()!!,
                        data.readString()!!,
                        data.readLong(),
                    ).invoke(replyNotNull)
                    7 -> StopContinuation(service, data.readSerializable() as UUID).invoke(replyNotNull)
                    8 -> GetResultContinuation(service).invoke(replyNotNull)
                    9 -> SubmitContinuation(service, ParcelableResult.CREATOR.createFromParcel(data)).invoke(replyNotNull)
                }
            }
        } catch (e: Exception) {
            // Rewinds the reply so that the client reads the exception header first, not part of a
            // result written before the failure.
            replyNotNull.setDataPosition(0)
            replyNotNull.writeException(e)
        }
        return true
    }

    companion object {
        /**
         * It must equal the token the client writes, or enforceInterface rejects the call.
         */
        const val DESCRIPTOR = "com.github.kr328.clash.service.remote.IProfileManager"
    }
}
