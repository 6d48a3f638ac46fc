/*
 * Holds eight request fields as a parcelable and writes them into a Parcel as numbered fields 1 to
 * 8, between an object header and its finishing call. ParcelCreators type 11, shared through
 * CREATOR, reads the same ids back.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.Checks;

public final class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new ParcelCreators(11);
    public final String title;
    /**
     * Unlike the other fields, timestamp and client are not final, so they may be replaced after
     * construction, and writeToParcel sends whatever values they hold at that moment.
     */
    public long timestamp;
    public ClientInfo client;
    public final Bundle extras;
    public final String subtitle;
    public final String body;
    public final String footer;
    public final String label;

    public AdRequestParcel(String title, long timestamp, ClientInfo client, Bundle extras, String subtitle, String body, String footer, String label) {
        this.title = title;
        this.timestamp = timestamp;
        this.client = client;
        this.extras = extras;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishObjectHeader once all eight fields are
        // written, closing the object.
        int beginObjectHeader = Checks.beginObjectHeader(20293, parcel);
        Checks.writeString(parcel, 1, this.title);
        long timestamp = this.timestamp;
        // The long is written by hand: a header with id 2 and length 8, matching the eight bytes
        // writeLong appends.
        Checks.writeHeader(parcel, 2, 8);
        parcel.writeLong(timestamp);
        Checks.writeParcelable(parcel, 3, this.client, i);
        Checks.writeBundle(parcel, 4, this.extras);
        Checks.writeString(parcel, 5, this.subtitle);
        Checks.writeString(parcel, 6, this.body);
        Checks.writeString(parcel, 7, this.footer);
        Checks.writeString(parcel, 8, this.label);
        Checks.finishObjectHeader(beginObjectHeader, parcel);
    }
}
