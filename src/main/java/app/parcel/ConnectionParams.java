package app.parcel;

import parcelwriter.Checks;

import android.os.Parcel;
import android.os.Parcelable;

import common.AppContext;

import dispatch.ParcelCreator;

import com.google.android.gms.internal.play_billing.H0_2;

import parcelbase.AbstractSafeParcelable;

public final class ConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new ParcelCreator(10);
    public final boolean enabled;
    public final int level;
    public final String label;
    public final int mode;
    public final long timeoutMillis;

    public ConnectionParams(String label, int mode, long timeoutMillis, int level, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        this.mode = AppContext.toIndex(mode) - 1;
        this.level = H0_2.C(level) - 1;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int savedPosition = Checks.beginObject(20293, out);
        Checks.writeHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        Checks.writeString(out, 2, this.label);
        Checks.writeHeader(out, 3, 4);
        out.writeInt(this.mode);
        Checks.writeHeader(out, 4, 4);
        out.writeInt(this.level);
        Checks.writeHeader(out, 5, 8);
        out.writeLong(this.timeoutMillis);
        Checks.finishObject(savedPosition, out);
    }
}
