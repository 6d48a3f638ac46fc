/*
 * Client-side binder proxy for the account accessor interface. readFlag sends transaction 7
 * carrying only the interface token and turns the int reply into a boolean.
 */
package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelCompat;
import binder.BinderProxyBase;

public final class AccountAccessorProxy extends BinderProxyBase implements AccountAccessorInterface {

	public AccountAccessorProxy(IBinder binder, String descriptor, int code) {
		super(binder, descriptor, code);
	}

	public final boolean readFlag() throws RemoteException {
		// The request parcel carries nothing but the interface token. The reply is read only after
		// the remote exception check.
		Parcel transactAndReadException = transactAndReadException(7, obtainAndWriteInterfaceToken());
		int tag = ParcelCompat.tag;
		// Any nonzero int counts as true, so a reply of 2 gives true and 0 gives false.
		boolean flag = transactAndReadException.readInt() != 0;
		// The reply is recycled once the int is read, so it must not be touched afterwards.
		transactAndReadException.recycle();
		return flag;
	}
}
