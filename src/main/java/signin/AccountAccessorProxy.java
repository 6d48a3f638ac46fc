package signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelCompat;
import com.google.android.gms.internal.ads.c6_2;

/**
 * Remote proxy for the account accessor interface.
 */
public final class AccountAccessorProxy extends c6_2 implements AccountAccessorInterface {

	public AccountAccessorProxy(IBinder binder, String descriptor, int code) {
		super(binder, descriptor, code);
	}

	public final boolean readFlag() throws RemoteException {
		Parcel transactAndReadException = Z(7, G0());
		int tag = ParcelCompat.tag;
		// Any nonzero int reads as true. The reply is recycled after it is read.
		boolean flag = transactAndReadException.readInt() != 0;
		transactAndReadException.recycle();
		return flag;
	}
}
