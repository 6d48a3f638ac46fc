/*
 * Client-side proxy that turns each custom tabs service call into a synchronous binder transaction
 * on the remote field. Every method obtains a request parcel and a reply parcel, writes the
 * descriptor token and then its arguments, and transacts under a fixed code. It then lets
 * readException rethrow any error sent back, reads one int reply, and recycles both parcels in a
 * finally block. There is no constructor, so remote must be assigned before any call.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsServiceProxy implements CustomTabsService {
    public IBinder remote;

    @Override
    public final boolean newSession(SessionCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            // Flag 0 makes the call wait for the reply, and code 3 selects this method on the
            // remote side, so each code must match the service's numbering.
            remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            // Any nonzero reply int maps to true.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final int postMessage(TabCallback callback, String str, Bundle extras) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeString(str);
            // A null Bundle is written as a null marker, so extras may be null.
            obtain.writeTypedObject(extras, 0);
            remote.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
    @Override
    public final IBinder asBinder() {
        // Returns remote as stored, which is null until it has been assigned.
        return remote;
    }

    @Override
    public final boolean warmup() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            // Warmup sends a long of zero as its only argument after the token.
            obtain.writeLong(0);
            remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }


    @Override
    public final boolean requestPostMessageChannelWithExtras(TabCallback callback, Uri uri, Bundle extras) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            // The write order of callback, uri, then extras must match the order in which the
            // receiving side reads them.
            obtain.writeTypedObject(uri, 0);
            obtain.writeTypedObject(extras, 0);
            remote.transact(11, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }


    @Override
    public final boolean requestPostMessageChannel(TabCallback callback, Uri uri) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeTypedObject(uri, 0);
            remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
