/*
 * Applies a profile, waits up to five minutes for it to load, and, only when the configuration
 * changed, health-checks one proxy group while holding the owner's healthChecking flag. A failed
 * or timed-out wait is only logged and does not stop the job. An unchanged configuration returns
 * before the flag is touched.
 */
package app.service

import app.core.AppContainer
import app.clash.BridgeHelper
import kotlinx.coroutines.withTimeout
import app.logging.AppLog
import remote.AdFactory
import remote.GroupRules
import remote.HealthCheckReporter
import service.ServiceController

internal suspend fun HealthCheckReloadJob(owner: ServiceController, profileName: String) {
    val configChanged = AdFactory.applyProfile(owner, profileName)

    try {
        // A TimeoutCancellationException from withTimeout is caught below like any other error.
        withTimeout(ProfileUpdateTimeoutMillis) {
            ProfileUpdateTask(profileName)
        }
    } catch (e: Throwable) {
        AppLog.error("rmt", "wait profile loaded failed", e)
    }

    if (!configChanged) {
        AppLog.debug("rmt", "profile not changed")
        return
    }
    
    val groups = BridgeHelper.queryGroupNames(false)
    val targetGroups = groups.sortedWith(GroupRules.groupOrder)
    
    owner.healthChecking.compareAndSet(false, true)
    
    try {
        val proxyGroups = mutableListOf<String>()
        
        val iterator = targetGroups.iterator()
        while (iterator.hasNext()) {
            val groupName = iterator.next()
            if (!GroupRules.groupsByName.containsKey(groupName)) {
                proxyGroups.add(groupName)
            }
        }
        
        // AUTO_US is chosen only if it survives the groupsByName filter. Otherwise the first entry
        // of the full sorted list is used, and an empty list checks nothing.
        val targetA = if (proxyGroups.contains("AUTO_US")) {
            listOf("AUTO_US")
        } else {
            targetGroups.take(1)
        }
        
        targetA.forEach { groupName ->
            AppLog.info("-- group: [$groupName]")
            
            BridgeHelper.healthCheck(groupName).await()
            
            HealthCheckReporter.report(AppContainer.application(), groupName)
        }
    } catch (e: Throwable) {
        // Health check failures are ignored; the flag is still reset below
    }
    
    owner.healthChecking.compareAndSet(true, false)
    AppLog.info("reload health checking done")
}

private const val ProfileUpdateTimeoutMillis = 300000L
