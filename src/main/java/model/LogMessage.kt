package model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * One log line of the Clash core: its level ("debug", "info", "warning", "error"), the text and
 * the time in milliseconds. The core hands it over as JSON; the service passes it on by Parcel.
 */
@Serializable
data class LogMessage(
    val level: String,
    val message: String,
    val time: Long = System.currentTimeMillis(),
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(message)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogMessage> {
            // A null level or message in the parcel throws here because of the !!.
            override fun createFromParcel(parcel: Parcel): LogMessage =
                LogMessage(parcel.readString()!!, parcel.readString()!!, parcel.readLong())

            override fun newArray(size: Int): Array<LogMessage?> = arrayOfNulls(size)
        }
    }
}
