// Stands in for GMS SafeParcelWriter under a renamed name: the object header, field headers (id and byte size;
// SafeParcelWriter keeps that one private) and the string / parcelable fields.
package writer

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

object Checks {
    /** Opens an object; [magic] is the SafeParcel object header id (20293). */
    @JvmStatic
    fun beginHeader(magic: Int, dest: Parcel): Int = SafeParcelWriter.beginObjectHeader(dest)

    @JvmStatic
    fun endHeader(start: Int, dest: Parcel) {
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    /** A field header: the id in the low 16 bits, the byte size in the high 16 bits. */
    @JvmStatic
    fun writeHeader(dest: Parcel, id: Int, size: Int) {
        // Unlike SafeParcelWriter, a size of 0xFFFF or more is not moved into a following int.
        dest.writeInt(id or (size shl 16))
    }

    @JvmStatic
    fun writeString(dest: Parcel, id: Int, value: String?) {
        // A null field is left out, as SafeParcelWriter does without writeNull.
        if (value == null) return
        SafeParcelWriter.writeString(dest, id, value, false)
    }

    @JvmStatic
    fun writeParcelable(dest: Parcel, id: Int, value: Parcelable?, flags: Int) {
        if (value == null) return
        SafeParcelWriter.writeParcelable(dest, id, value, flags, false)
    }

    /** The same object header under the name the GMA parcels call it by. */
    @JvmStatic
    fun beginObjectHeader(magic: Int, dest: Parcel): Int = SafeParcelWriter.beginObjectHeader(dest)

    @JvmStatic
    fun finishObjectHeader(start: Int, dest: Parcel) {
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    @JvmStatic
    fun writeBundle(dest: Parcel, id: Int, value: Bundle?) {
        if (value == null) return
        SafeParcelWriter.writeBundle(dest, id, value, false)
    }
}
