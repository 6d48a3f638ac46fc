/*
 * Parcelable carrying a version, an Account, an account type and a GoogleSignInAccount.
 * writeToParcel writes them as SafeParcel fields 1 to 4 inside one length-prefixed object, and
 * CREATOR reads them back.
 */
package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import creator.CreatorFactory;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.Checks;

public final class AccountInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfoParcel> CREATOR = new CreatorFactory(14);
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int accountType;
    public final int version;

    public AccountInfoParcel(int version, Account account, int accountType, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.accountType = accountType;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This opens a length-prefixed object, and endHeader backfills its size. Every
        // field must be written between the two calls.
        int header = Checks.beginHeader(20293, parcel);
        // Field 1 gets a 4-byte header sized for the int version written next.
        Checks.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The Account is written as a nested parcelable under field 2, and the caller's flags are
        // passed through unchanged.
        Checks.writeParcelable(parcel, 2, this.account, flags);
        // The int account type goes under field 3 with a 4-byte payload. The id must match what
        // the reading side expects.
        Checks.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.accountType);
        // The sign-in account becomes field 4, the last field before the size is backfilled.
        Checks.writeParcelable(parcel, 4, this.signInAccount, flags);
        Checks.endHeader(header, parcel);
    }
}
