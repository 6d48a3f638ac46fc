// Stand-in for a Google Mobile Ads client SafeParcelable (GMA internal, play-services-ads not served): the ad request parcel, 27 fields each named after its id (ids 1 to 27), read by ParcelCreators type 8.
package app.ads2;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class AdRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequest> CREATOR = new ParcelCreators(8);
    public final int int1;
    public final long long2;
    public final Bundle bundle3;
    public final int int4;
    public final List<String> list5;
    public final boolean flag6;
    public final int int7;
    public final boolean flag8;
    public final String string9;
    public final Token token;
    public final Location location;
    public final String string12;
    public final Bundle bundle13;
    public final Bundle bundle14;
    public final List<String> list15;
    public final String string16;
    public final String string17;
    public final boolean flag18;
    public final StringPair stringPair;
    public final int int20;
    public final String string21;
    public final List<String> list22;
    public final int int23;
    public final String string24;
    public final int int25;
    public final long long26;
    public final long long27;

    public AdRequest(int int1, long long2, Bundle bundle3, int int4, List<String> list5, boolean flag6, int int7, boolean flag8, String string9, Token token, Location location, String string12, Bundle bundle13, Bundle bundle14, List<String> list15, String string16, String string17, boolean flag18, StringPair stringPair, int int20, String string21, List<String> list22, int int23, String string24, int int25, long long26, long long27) {
        this.int1 = int1;
        this.long2 = long2;
        this.bundle3 = bundle3;
        this.int4 = int4;
        this.list5 = list5;
        this.flag6 = flag6;
        this.int7 = int7;
        this.flag8 = flag8;
        this.string9 = string9;
        this.token = token;
        this.location = location;
        this.string12 = string12;
        this.bundle13 = bundle13;
        this.bundle14 = bundle14;
        this.list15 = list15;
        this.string16 = string16;
        this.string17 = string17;
        this.flag18 = flag18;
        this.stringPair = stringPair;
        this.int20 = int20;
        this.string21 = string21;
        this.list22 = list22;
        this.int23 = int23;
        this.string24 = string24;
        this.int25 = int25;
        this.long26 = long26;
        this.long27 = long27;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, int1);
        SafeParcelWriter.writeLong(parcel, 2, long2);
        SafeParcelWriter.writeBundle(parcel, 3, bundle3, false);
        SafeParcelWriter.writeInt(parcel, 4, int4);
        SafeParcelWriter.writeStringList(parcel, 5, list5, false);
        SafeParcelWriter.writeBoolean(parcel, 6, flag6);
        SafeParcelWriter.writeInt(parcel, 7, int7);
        SafeParcelWriter.writeBoolean(parcel, 8, flag8);
        SafeParcelWriter.writeString(parcel, 9, string9, false);
        SafeParcelWriter.writeParcelable(parcel, 10, token, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, location, flags, false);
        SafeParcelWriter.writeString(parcel, 12, string12, false);
        SafeParcelWriter.writeBundle(parcel, 13, bundle13, false);
        SafeParcelWriter.writeBundle(parcel, 14, bundle14, false);
        SafeParcelWriter.writeStringList(parcel, 15, list15, false);
        SafeParcelWriter.writeString(parcel, 16, string16, false);
        SafeParcelWriter.writeString(parcel, 17, string17, false);
        SafeParcelWriter.writeBoolean(parcel, 18, flag18);
        SafeParcelWriter.writeParcelable(parcel, 19, stringPair, flags, false);
        SafeParcelWriter.writeInt(parcel, 20, int20);
        SafeParcelWriter.writeString(parcel, 21, string21, false);
        SafeParcelWriter.writeStringList(parcel, 22, list22, false);
        SafeParcelWriter.writeInt(parcel, 23, int23);
        SafeParcelWriter.writeString(parcel, 24, string24, false);
        SafeParcelWriter.writeInt(parcel, 25, int25);
        SafeParcelWriter.writeLong(parcel, 26, long26);
        SafeParcelWriter.writeLong(parcel, 27, long27);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
