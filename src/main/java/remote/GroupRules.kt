package remote

import app.profile.ProxyConstants

/**
 * The profile's group rules (ProxyConstants): the automatic groups in their order (AUTO_US,
 * AUTO_RAND, AUTO_ALL, then every other group by name), and the policy groups that are not
 * health-checked themselves (AUTO_ALL, PROXY, DIRECT).
 */
object GroupRules {
    @Suppress("UNCHECKED_CAST")
    val autoPolicies: Map<String, Int> get() = ProxyConstants.autoPolicies as Map<String, Int>

    @Suppress("UNCHECKED_CAST")
    val groupsByName: Map<String, Int> get() = ProxyConstants.policyModes as Map<String, Int>

    /**
     * Names missing from autoPolicies rank as Int.MAX_VALUE, after every ranked group. Ties are
     * broken by name.
     */
    val groupOrder: Comparator<String> = compareBy<String> { autoPolicies[it] ?: Int.MAX_VALUE }.thenBy { it }
}
