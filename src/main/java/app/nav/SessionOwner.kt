package app.nav

import app.events.EventEmitter
import app.events.SessionEntry
import kotlinx.coroutines.CoroutineScope

/**
 * The owner of a clickable element's press state: the emitter its presses go to, the presses
 * still held (by pointer id), the press in progress and the one waiting for its delay.
 */
open class SessionOwner(
    @JvmField var emitter: EventEmitter?,
    private val coroutineScope: CoroutineScope,
) {
    @JvmField val activeEntries = SessionEntrySlots()

    @JvmField var activeEntry: SessionEntry? = null

    @JvmField var storedEntry: SessionEntry? = null

    /**
     * The setter is private and activate is the only writer, so once true this stays true.
     */
    var active = false
        private set

    fun activate() {
        active = true
    }

    fun scope(): CoroutineScope = coroutineScope
}

/**
 * Presses by pointer id in groups of eight slots: one metadata byte per slot, 0x80 when the slot is
 * empty, the key's low seven bits when it holds an entry; a last metadata word closes the table.
 * The last slot stays free, as the reader scans seven slots of the last group.
 */
class SessionEntrySlots(groups: Int = 1) {
    /**
     * Holds one word per group plus the closing word, so 1 group gives 2 words and 8 slots.
     */
    var metadata = LongArray(groups + 1) { EMPTY_GROUP }
        private set
    var values = arrayOfNulls<Any?>(groups * 8)
        private set
    private var keys = LongArray(groups * 8)

    operator fun set(key: Long, entry: SessionEntry) {
        // Reuses the key's own slot if the key is present. Otherwise it takes the first empty slot
        // before the last one, so 8 slots hold at most 7 entries.
        val free = indexOf(key).takeIf { it >= 0 } ?: (0 until values.size - 1).firstOrNull { values[it] == null }
        if (free == null) {
            val old = keys.indices.filter { values[it] != null }.map { keys[it] to values[it] as SessionEntry }
            // Doubles the groups: 2 metadata words (1 group) become 2 groups, and 3 words become
            // 4.
            val groups = metadata.size * 2 - 2
            metadata = LongArray(groups + 1) { EMPTY_GROUP }
            values = arrayOfNulls(groups * 8)
            keys = LongArray(groups * 8)
            // Re-inserts the old entries before the new one. The doubled table leaves room for
            // both, so this does not grow again.
            old.forEach { (k, v) -> this[k] = v }
            this[key] = entry
            return
        }
        keys[free] = key
        values[free] = entry
        val shift = (free and 7) * 8
        // Replaces only this slot's byte with the key's low 7 bits. For example, slot 9 uses word
        // 1, bits 8 to 15.
        metadata[free shr 3] = metadata[free shr 3] and (0xffL shl shift).inv() or ((key and 0x7fL) shl shift)
    }

    operator fun get(key: Long): SessionEntry? = indexOf(key).takeIf { it >= 0 }?.let { values[it] as SessionEntry }

    fun remove(key: Long): SessionEntry? {
        val index = indexOf(key)
        if (index < 0) return null
        val entry = values[index] as SessionEntry
        values[index] = null
        val shift = (index and 7) * 8
        // Marks the slot empty with 0x80. The stale key stays in keys, but indexOf skips it
        // because the value is null.
        metadata[index shr 3] = metadata[index shr 3] and (0xffL shl shift).inv() or (0x80L shl shift)
        return entry
    }

    fun clear() {
        // keys are left as they are, since a null value already marks a slot empty.
        metadata.fill(EMPTY_GROUP)
        values.fill(null)
    }

    /**
     * A linear scan of the values; the metadata bytes are not read here.
     */
    private fun indexOf(key: Long): Int = values.indices.firstOrNull { values[it] != null && keys[it] == key } ?: -1

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
