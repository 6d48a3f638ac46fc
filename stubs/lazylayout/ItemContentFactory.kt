// Stands in for Compose foundation's LazyLayoutItemContentFactory (internal): the content type of a slot id.
package lazylayout

fun interface ItemContentFactory {
    fun getContentType(key: Any?): Any?
}
