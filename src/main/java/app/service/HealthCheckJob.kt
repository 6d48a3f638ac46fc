/*
 * Health-checks proxy groups in order: it fetches and sorts group names, keeps those not keyed in
 * GroupRules.groupsByName, and checks and reports each match. The owner's healthChecking flag is
 * cleared at the end, even after a failure.
 */
package app.service

import app.core.AppContainer
import app.clash.BridgeHelper
import app.logging.AppLog
import remote.GroupRules
import remote.HealthCheckReporter
import service.ServiceController

internal suspend fun HealthCheckJob(owner: ServiceController, groupName: String) {
    try {
        val groups = BridgeHelper.queryGroupNames(false)
        val targetGroups = groups.sortedWith(GroupRules.groupOrder)
        
        val filteredGroups = mutableListOf<String>()
        for (item in targetGroups) {
            if (!GroupRules.groupsByName.containsKey(item)) {
                filteredGroups.add(item)
            }
        }
        
        // An empty group name checks every remaining group
        filteredGroups.iterator().forEach { g ->
            if (groupName.length == 0 || g == groupName) {
                AppLog.info("-- group: [$g]")
                
                // Each check is awaited before its report and before the next group, so one
                // failure skips all later groups.
                BridgeHelper.healthCheck(g).await()
                
                HealthCheckReporter.report(AppContainer.application(), g)
            }
        }
    } catch (e: Throwable) {
        // Health check failures are ignored; the flag is still reset below
    }
    
    owner.healthChecking.compareAndSet(true, false)
}
