/*
 * Client proxy for the service broker. getService packs an interface token, a callback binder and
 * a request into a Parcel and sends them as transaction 46. It checks the reply for a remote
 * exception and always recycles both parcels. Any Throwable, checked or not, is rethrown unchanged
 * without a throws clause.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class BrokerProxy implements IInterface {
    public final IBinder remote;

    public BrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    public final void getService(AdListener callback, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // The callback goes across as a binder object, so the remote side calls back into
                // this process through it.
                data.writeStrongBinder(callback);
                // The int 1 marks a non-null parcelable and must come before
                // request.writeToParcel, or the receiver would misread the request.
                data.writeInt(1);
                request.writeToParcel(data, 0);
                this.remote.transact(46, data, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply, so a failure
                // there surfaces to the caller.
                reply.readException();
            } finally {
                // The finally block recycles both parcels whether the transaction succeeded or
                // threw.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // original exception propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
