/*
 * Parcelable holding a version, an optional binder, a ConnectionResult and two flags. It is
 * written in SafeParcel form as fields 1 to 5 and read back through CREATOR. equals compares the
 * connection results and the accessor objects derived from each side's binder, which makes a null
 * binder on both sides count as a match.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import creator.CreatorFactory;
import writer.Checks;

public final class AccountAccessorParcel extends AbstractSafeParcelable {
    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     * The reading side must use the same field ids that writeToParcel uses.
     */
    public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new CreatorFactory(15);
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
        // A null check comes first, so equals(null) returns false instead of throwing.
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
        // Throws NullPointerException if this object's connectionResult is null. Unequal results
        // return false without looking at the binders.
        if (this.connectionResult.equals(other.connectionResult)) {
            AccountAccessorInterface ownInterface = null;
            IBinder binder = this.binder;
            AccountAccessorInterface ownAccessor;
            if (binder == null) {
                ownAccessor = null;
            } else {
                int transaction = AccountAccessorStub.transactionCode;
                // queryLocalInterface returns the in-process object when the binder lives in this
                // process and null for a remote one. A remote binder, or a local object of another
                // type, is wrapped in a new AccountAccessorProxy instead.
                IInterface queried = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                ownAccessor = queried instanceof AccountAccessorInterface ? (AccountAccessorInterface) queried : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
            }
            IBinder otherBinder = other.binder;
            if (otherBinder != null) {
                int transaction = AccountAccessorStub.transactionCode;
                IInterface queried = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                // The same lookup is done for the other side, and it stays null when the other
                // binder is null.
                ownInterface = queried instanceof AccountAccessorInterface ? (AccountAccessorInterface) queried : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
            }
            // Two null binders are equal, and a binder on only one side makes the objects unequal.
            // Proxies are created fresh on each call, so whether two proxies match depends on the
            // equals they inherit.
            if (java.util.Objects.equals(ownAccessor, ownInterface)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opens a length-prefixed object that endHeader backfills. All five fields must
        // be written between these two calls.
        int header = Checks.beginHeader(20293, parcel);
        // Field 1 is declared with a 4-byte payload, which matches the single writeInt that
        // follows.
        Checks.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // With the last argument false, a null binder is left out of the parcel entirely rather
        // than written as a null entry.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        Checks.writeParcelable(parcel, 3, this.connectionResult, flags);
        Checks.writeHeader(parcel, 4, 4);
        // Booleans travel as ints, with true as 1 and false as 0, each under its own 4-byte field
        // header (ids 4 and 5).
        parcel.writeInt(this.allowAuth ? 1 : 0);
        Checks.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.saveDefault ? 1 : 0);
        Checks.endHeader(header, parcel);
    }
}
