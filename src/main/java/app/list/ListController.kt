package app.list

/**
 * Drives a selectable list: how each item is labelled and whether it can be chosen.
 */
open class ListController {
    /**
     * For a null item, toString() gives "null".
     */
    open fun label(item: Any?): String = item.toString()

    open fun isEnabled(item: Any?): Boolean = true
}
