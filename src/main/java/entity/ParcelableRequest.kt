package entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of a profile: a local file, a URL fetched again on update, or one kept by another app.
 */
enum class ParcelableRequest : Parcelable {
    File, Url, External;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ordinal is written, so reordering or inserting constants changes what old parcels
        // mean.
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableRequest> {
            // An int outside 0..2 throws an index exception.
            override fun createFromParcel(parcel: Parcel): ParcelableRequest = values()[parcel.readInt()]

            override fun newArray(size: Int): Array<ParcelableRequest?> = arrayOfNulls(size)
        }
    }
}
