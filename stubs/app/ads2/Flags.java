// Stand-in for a Google Mobile Ads client SafeParcelable (GMA internal, play-services-ads not served): three booleans (ids 2 to 4) read by ParcelCreators type 7.
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Flags extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Flags> CREATOR = new ParcelCreators(7);
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;

    public Flags(boolean flag2, boolean flag3, boolean flag4) {
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, flag2);
        SafeParcelWriter.writeBoolean(parcel, 3, flag3);
        SafeParcelWriter.writeBoolean(parcel, 4, flag4);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
