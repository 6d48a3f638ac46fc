// Stand-in for a Google Mobile Ads client SafeParcelable (GMA internal, play-services-ads not served): one string at id 15 read by ParcelCreators type 6.
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Token extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Token> CREATOR = new ParcelCreators(6);
    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 15, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
