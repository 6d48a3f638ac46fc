/*
 * Reads from items by kind: the Int at index 2, e() of element 0 for kinds 1 and 2, or otherwise
 * the whole list.
 */
package app.ui.core

class ListItemAccessor(
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return items[2] as Int
            1 -> return (items[0] as E8.k_2).e()
            2 -> return (items[0] as E8.k_2).e()
            else -> return items
        }
    }
}
