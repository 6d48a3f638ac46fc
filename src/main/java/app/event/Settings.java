package app.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import creator.CreatorFactory;
import writer.Checks;

/**
 * The user property a conditional property sets: its name, value and origin, and when it was set.
 */
public final class Settings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Settings> CREATOR = new CreatorFactory(8);
    public final String name;
    public final String value;
    public final String origin;
    public final long setAt;

    public Settings(String name, String value, String origin, long setAt) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.setAt = setAt;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = Checks.beginHeader(20293, dest);
        Checks.writeString(dest, 2, this.name);
        Checks.writeHeader(dest, 3, 8);
        dest.writeLong(this.setAt);
        Checks.writeString(dest, 4, this.value);
        Checks.writeString(dest, 5, this.origin);
        Checks.endHeader(start, dest);
    }
}
