/*
 * Carries one profile record across the profile manager's binder. writeToParcel and CREATOR must
 * keep the same field order, because Parcel data holds no field names.
 */
package entity

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * A profile as the profile manager hands it across the binder.
 */
data class ParcelableResult(
    val uuid: UUID,
    val name: String,
    val type: ParcelableRequest,
    val source: String,
    val active: Boolean,
    val interval: Long,
    val updatedAt: Long,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(uuid)
        parcel.writeString(name)
        // The type writes itself as its ordinal int, which CREATOR reads back with
        // ParcelableRequest.CREATOR at the same position.
        type.writeToParcel(parcel, flags)
        parcel.writeString(source)
        // The boolean goes as an int, 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(interval)
        parcel.writeLong(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableResult> {
            // readString()!! throws if name or source arrives as null.
            override fun createFromParcel(parcel: Parcel): ParcelableResult = ParcelableResult(
                parcel.readSerializable() as UUID,
                parcel.readString()!!,
                ParcelableRequest.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
            )

            override fun newArray(size: Int): Array<ParcelableResult?> = arrayOfNulls(size)
        }
    }
}
