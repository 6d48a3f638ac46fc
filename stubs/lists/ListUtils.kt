// Stands in for kotlin's CollectionsKt.first(List) reached through an R8 outline.
package lists

object ListUtils {
    @JvmStatic
    fun first(list: List<*>): Any? = list.first()
}
