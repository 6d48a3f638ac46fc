// Stands in for Compose UI pointer-input internals (PointerInputEventData, PointerInputData,
// PointerInputChange, InternalPointerEvent, and the owner's screenToLocal), which are internal to compose-ui.
package pointer

class RawPointerEvent(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val historical: List<Any?>?,
    @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long,
)

class PointerRecord(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)

class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<Any?>?,
    val scrollDelta: Long,
    val originalPosition: Long,
)

/** The changes of one pointer event batch (Y) and the batch it came from (Z). */
class InternalPointerEvent {
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
}

/** Maps a packed screen position into the view's local coordinates. */
fun interface PositionMapper {
    fun M(positionOnScreen: Long): Long
}
