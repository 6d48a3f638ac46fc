package model

import android.os.Parcel
import android.os.Parcelable

/**
 * Progress of a profile fetch: the step under way, its arguments (such as the file being
 * downloaded), and progress out of max.
 */
data class FetchStatus(
    val action: Action,
    val args: List<String>,
    val progress: Int,
    val max: Int,
) : Parcelable {
    enum class Action {
        FetchConfiguration, FetchProviders, Verifying
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The action travels as an ordinal, so the enum order is part of the parcel format.
        parcel.writeInt(action.ordinal)
        parcel.writeStringList(args)
        parcel.writeInt(progress)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FetchStatus> {
            // The read order must mirror writeToParcel. A null list reads back as empty.
            override fun createFromParcel(parcel: Parcel): FetchStatus = FetchStatus(
                Action.values()[parcel.readInt()],
                parcel.createStringArrayList() ?: emptyList(),
                parcel.readInt(),
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<FetchStatus?> = arrayOfNulls(size)
        }
    }
}
