/*
 * Serves a slice of a list of Parcelable items through one Binder transaction code, so a caller
 * can fetch the list in pages.
 */
package app.binder

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable

class ParcelableListBinder(
    private val items: List<*>,
    private val flags: Int,
) : Binder() {

    // Transaction 10 reads an offset and a count, then writes the number of items sent followed by the items.
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // The flags given to the constructor are used for writeToParcel, not the transaction's
        // flags parameter, which shadows the field's name.
        val outFlags = this.flags
        return if (code == 10) {
            if (reply == null) return false
            val totalSize = items.size
            val offset = data.readInt().coerceIn(0, totalSize)
            val limit = data.readInt().coerceAtLeast(0)
            // Clamps the range to the list. For example, with size 5, offset 3 and limit 10, the
            // end is 3 + min(10, 2) = 5, so it writes a count of 2 and then items 3 and 4. A
            // negative limit gives a count of 0.
            val safeLimit = offset + limit.coerceAtMost(totalSize - offset)
            reply.writeInt(safeLimit - offset)
            for (index in offset until safeLimit) {
                val item = items[index]
                val parcelableItem = item as Parcelable
                parcelableItem.writeToParcel(reply, outFlags)
            }
            true
        } else {
            super.onTransact(code, data, reply, flags)
        }
    }
}
