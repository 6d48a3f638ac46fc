/*
 * Carries two ints, a string tag and a long timestamp as a parcelable, written as fields 1 to 4
 * and read back by ParcelCreators type 10 through CREATOR.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.Checks;

public final class ClientVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientVersion> CREATOR = new ParcelCreators(10);
    public final int major;
    public final int minor;
    public final String tag;
    public final long timestamp;

    public ClientVersion(int major, int minor, String tag, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.tag = tag;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = Checks.beginObjectHeader(20293, parcel);
        // Fixed-size fields get a hand-written header with their id and byte length, 4 for each
        // int and 8 for the long, before the raw value; the tag goes through writeString.
        Checks.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.major);
        Checks.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.minor);
        Checks.writeString(parcel, 3, this.tag);
        Checks.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        Checks.finishObjectHeader(beginObjectHeader, parcel);
    }
}
