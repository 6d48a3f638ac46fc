// Stands in for the generated SafeParcelable creators of the measurement parcels (zzX classes of
// play-services-measurement, not in this build). Those parcels are only written here; reading one skips
// the object and gives null.
package creator

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

class CreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        val end = SafeParcelReader.validateObjectHeader(source)
        source.setDataPosition(end)
        return null as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any?>(size) as Array<T>
}
