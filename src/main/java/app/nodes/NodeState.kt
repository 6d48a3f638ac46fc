package app.nodes

import app.country.CountryCodes
import app.country.GroupNode
import app.ui.NodeHealth

/**
 * One server group on the home screen with the health of its nodes. healthList holds one entry per
 * node (at most 10); overallHealth is the group's best answered health, null while nothing has
 * answered. healthHistory and health are the names the rows read them under.
 */
class NodeState(val group: GroupNode) {
    /**
     * healthScore rounds down, so 2 answered nodes out of 3 give 66.
     */
    var healthList: List<NodeHealth> = emptyList()
    var overallHealth: NodeHealth? = null

    val healthHistory: List<NodeHealth> get() = healthList
    val health: NodeHealth? get() = overallHealth

    // The health shown for the group, CHECKING until a probe has answered.
    val healthLevel: NodeHealth get() = overallHealth ?: NodeHealth.CHECKING

    // Share of answered nodes, 0..100.
    val healthScore: Int
        get() = if (healthList.isEmpty()) 0 else healthList.count { it != NodeHealth.CHECKING } * 100 / healthList.size

    // The group's country: the first node's code, or the group name when it has no nodes.
    val countryCode: String get() = group.nodes.firstOrNull()?.country ?: group.name

    val flagResId: Int get() = CountryCodes.getFlagResId(countryCode)

    /**
     * Looks the code up in lowercase and falls back to the group name when the code is unknown.
     */
    val countryName: String get() = CountryCodes.countryNames[countryCode.lowercase()] ?: group.name
}
