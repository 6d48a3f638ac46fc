package app.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creator.CreatorFactory;
import writer.Checks;

/**
 * An event a conditional property is tied to (triggered, timed out, expired): its name, parameters,
 * origin and time.
 */
public final class Anchor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Anchor> CREATOR = new CreatorFactory(7);
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public Anchor(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = Checks.beginHeader(20293, dest);
        Checks.writeString(dest, 2, this.name);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(dest, 3, this.params, false);
        Checks.writeString(dest, 4, this.origin);
        Checks.writeHeader(dest, 5, 8);
        dest.writeLong(this.timestamp);
        Checks.endHeader(start, dest);
    }
}
