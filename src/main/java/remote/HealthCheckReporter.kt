package remote

import android.app.Application
import app.profile.ProfileInstaller

/** Tells the app that a group's health check finished (ProfileViewModel refreshes that node). */
object HealthCheckReporter {
    /**
     * The group name goes out in a broadcast, and nothing is returned to the caller.
     */
    fun report(application: Application, group: String) = ProfileInstaller.broadcastNodeName(application, group)
}
