// Stand-in for a Google Mobile Ads client SafeParcelable (GMA internal, play-services-ads not served): two ints (ids 1 and 2) read by ParcelCreators type 5.
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Dimensions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Dimensions> CREATOR = new ParcelCreators(5);
    public final int first;
    public final int second;

    public Dimensions(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, second);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
