/*
 * Exposes IntervalContent and a KeyIndexMap as an ItemProvider. The item count is the number of
 * intervals, and keys come from keyMap or fall back to the content's default key. get renders one
 * item inside a restart group: it builds a change mask, skips the work when nothing relevant
 * changed, and otherwise renders through PinnableItem with the pinned items from state. It then
 * registers an ItemRestart so the group can run again with the same arguments. Equality and
 * hashing depend only on items.
 */
package app.ui2

import app.composition.ComposableLambdas
import app.items.ItemBody
import app.keys.KeyIndexMap
import app.lazy.ItemProvider
import app.lazy.PinnableItem
import app.nav.ItemRestart
import app.runtime.StyleSet

class LazyItemProvider(val state: ValueSupplier,
    val items: IntervalContent,
    val keyMap: KeyIndexMap) : ItemProvider
{

    override val itemCount get() = items.intervals().size
    override fun getItem(index: Int): Any? = items.itemAt(index)
    override operator fun get(index: Int, function: Any?, i: StyleSet, offset: Int)
    {

        val groupKey = 1493551140
        i.startRestartGroup(groupKey)
        var mask: Int
        var mask2: Int

        // Change flags for the index, the key and this provider
        if (i.changedInt(index))
        {

            mask2 = 4

        } else {

            mask2 = 2

        }
        // Bits 0x4 and 0x2 record whether index changed. The caller's offset carries the low bits.
        mask = mask2 or offset
        if (i.changed(function))
        {

            mask2 = 32

        } else {

            mask2 = 16

        }
        mask = mask or mask2

        if (i.changedInstance(this))
        {

            mask2 = 0x100

        } else {

            mask2 = 0x80

        }
        mask = mask or mask2
        val lowBit = mask and 1
        // 0x93 keeps the low bit and the three "unchanged" flags: 0x2 for index, 0x10 for function
        // and 0x80 for this. It equals 146 only when all three are unchanged and the low bit is
        // clear.
        val cond = mask and 0x93

        if (i.shouldExecute(lowBit, (cond != 146)))
        {

        val vararg = state.pinnedItems
        val content = ItemBody(this, index, 0x1)
        // These shifts move the flags into the mask expected by render: function's 32 or 16
        // becomes 4 or 2, and index's 4 or 2 becomes 32 or 16. 0xC00 is added unconditionally.
        val shiftedRight = mask shr 3
        val shiftedLeft = mask shl 3

            PinnableItem.render(function, index,
                vararg, ComposableLambdas.create(726189336, content, i), i, (shiftedRight and 0xE) or 0xC00 or (shiftedLeft and 0x70))

        } else {

            i.skipToGroupEnd()

        }

        val scope = i.endRestartGroup()
        if (scope != null)
        {

            // The original offset is stored so that a restart rebuilds the same mask.
            scope.updateBlock = ItemRestart(this, index, function, offset, 0x4)

        }

    }

    override fun indexOfKey(key: Any?): Int = keyMap.indexOf(key)
    // If keyAt returns null, the key comes from items.defaultKey for that index.
    override fun getKey(index: Int): Any = keyMap.keyAt(index) ?: items.defaultKey(index)

    override fun equals(other: Any?): Boolean = when
    {

        this === other -> true
        other !is LazyItemProvider -> false
        else -> this.items == other.items

    }

    // This uses the same field as equals, so equal providers hash alike.
    override fun hashCode(): Int = items.hashCode()

}
