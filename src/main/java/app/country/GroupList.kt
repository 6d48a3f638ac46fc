/*
 * A nullable name paired with its GroupNode list, plus a shared empty instance.
 */
package app.country

class GroupList(val name: String?, val groups: List<GroupNode>) {
    companion object {
        val EMPTY = GroupList("", emptyList())
    }
}
