/*
 * A Parcelable value holding a label, mode, level, timeout and enabled flag, written in the
 * safe-parcel field layout. The constructor maps mode and level through AppContext.toIndex and
 * subtracts one before storing them. writeToParcel emits the stored fields as numbered entries 1
 * to 5 between a begin and an end header. CREATOR is supplied by CreatorFactory.
 */
package app.parcel;

import writer.Checks;

import android.os.Parcel;
import android.os.Parcelable;

import common.AppContext;

import creator.CreatorFactory;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionParams> CREATOR = new CreatorFactory(10);
    public final boolean enabled;
    public final int level;
    public final String label;
    public final int mode;
    public final long timeoutMillis;

    public ConnectionParams(String label, int mode, long timeoutMillis, int level, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // The stored value is toIndex's result minus one, not the raw argument; if toIndex returns
        // 3, mode holds 2.
        this.mode = AppContext.toIndex(mode) - 1;
        this.level = AppContext.toIndex(level) - 1;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // endHeader receives this saved position, so the two calls must stay paired around every
        // field write.
        int savedPosition = Checks.beginHeader(20293, out);
        // The header pairs (1,4), (3,4), (4,4) and (5,8) match the int, int, int and long written
        // after them. The boolean is written as int 1 or 0, and entry 2 is written by writeString.
        Checks.writeHeader(out, 1, 4);
        out.writeInt(this.enabled ? 1 : 0);
        Checks.writeString(out, 2, this.label);
        Checks.writeHeader(out, 3, 4);
        out.writeInt(this.mode);
        Checks.writeHeader(out, 4, 4);
        out.writeInt(this.level);
        Checks.writeHeader(out, 5, 8);
        out.writeLong(this.timeoutMillis);
        Checks.endHeader(savedPosition, out);
    }
}
