package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import connection.ConnectionResult;
import parcelio.Checks;
import safeparcel.AbstractSafeParcelable;

/**
 * Account accessor binder together with a connection result and two flags, in safe-parcel format.
 */
public final class AccountAccessorParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new ParcelCreator(15);
    public final IBinder binder;
    public final ConnectionResult connectionResult;
    public final boolean allowAuth;
    public final boolean saveDefault;
    public final int version;

    public AccountAccessorParcel(int version, IBinder binder, ConnectionResult connectionResult, boolean allowAuth, boolean saveDefault) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.allowAuth = allowAuth;
        this.saveDefault = saveDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorParcel)) {
            return false;
        }
        AccountAccessorParcel other = (AccountAccessorParcel) obj;
        // Equality uses only the connection result and the accessor behind each binder. The
        // version and both flags are ignored.
        if (this.connectionResult.equals(other.connectionResult)) {
            AccountAccessor ownInterface = null;
            IBinder binder = this.binder;
            AccountAccessor ownAccessor;
            // A null binder compares as a null accessor, so two parcels with no binders can still
            // be equal.
            if (binder == null) {
                ownAccessor = null;
            } else {
                int transaction = AccountAccessorConstants.transactionCode;
                IInterface queried = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                // A local implementation is used as is, and any other binder is wrapped in a
                // remote proxy.
                ownAccessor = queried instanceof AccountAccessor ? (AccountAccessor) queried : new RemoteAccountAccessor(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
            }
            IBinder otherBinder = other.binder;
            if (otherBinder != null) {
                int transaction = AccountAccessorConstants.transactionCode;
                IInterface queried = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                ownInterface = queried instanceof AccountAccessor ? (AccountAccessor) queried : new RemoteAccountAccessor(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
            }
            if (HealthChecks.equal(ownAccessor, ownInterface)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = Checks.beginObjectHeader(20293, parcel);
        Checks.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        Checks.writeBinder(parcel, 2, this.binder);
        Checks.writeParcelable(parcel, 3, this.connectionResult, flags);
        Checks.writeHeader(parcel, 4, 4);
        // Booleans go on the wire as the ints 1 and 0.
        parcel.writeInt(this.allowAuth ? 1 : 0);
        Checks.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.saveDefault ? 1 : 0);
        Checks.finishObjectHeader(header, parcel);
    }
}
