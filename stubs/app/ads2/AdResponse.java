// Stand-in for a Google Mobile Ads client SafeParcelable (GMA internal, play-services-ads not served): a string, an int, the nested AdRequest and an int (ids 1 to 4) read by ParcelCreators type 4.
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdResponse> CREATOR = new ParcelCreators(4);
    public final String string1;
    public final int int2;
    public final AdRequest request;
    public final int int4;

    public AdResponse(String string1, int int2, AdRequest request, int int4) {
        this.string1 = string1;
        this.int2 = int2;
        this.request = request;
        this.int4 = int4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, string1, false);
        SafeParcelWriter.writeInt(parcel, 2, int2);
        SafeParcelWriter.writeParcelable(parcel, 3, request, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, int4);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
