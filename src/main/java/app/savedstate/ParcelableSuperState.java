/*
 * Parcelable base that carries a parent state and maps between null and the EMPTY_STATE marker
 * where values enter and leave.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

public abstract class ParcelableSuperState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();

    public static final Parcelable.Creator<ParcelableSuperState> CREATOR = new ParcelableCreator(2);
    public final Parcelable superState;

    public ParcelableSuperState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }

    public ParcelableSuperState(Parcelable superState) {
        // Null is rejected; EMPTY_STATE is stored as null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public ParcelableSuperState(Parcel in, ClassLoader classLoader) {
        // A null read becomes EMPTY_STATE, so instances built from a parcel never hold null. A
        // state made from EMPTY_STATE writes null and comes back as EMPTY_STATE.
        Parcelable superState = in.readParcelable(classLoader);
        this.superState = superState == null ? EMPTY_STATE : superState;
    }
}
