package app.provider

import app.core.AppContainer

/**
 * The contract of the service-status provider (StatusProvider): its authority, the "currentProfile"
 * call (result key "name", absent while the service is stopped), the "currentPrepared" call (result
 * key "prepared", the installed profile version) and the broadcast sent when the service starts or stops.
 */
object ProviderContract {
    /**
     * These names are rebuilt from AppContainer's package name on every read, so AppContainer must
     * hold a context first.
     */
    val AUTHORITY: String get() = AppContainer.context().packageName + ".status"
    val authority: String get() = AUTHORITY
    val ACTION_SERVER_RUNNING_CHANGED: String get() = AppContainer.context().packageName + ".action.SERVER_RUNNING_CHANGED"
    const val EXTRA_RUNNING = "running"
    const val METHOD_CURRENT_PROFILE = "currentProfile"
    const val KEY_NAME = "name"
    const val METHOD_CURRENT_PREPARED = "currentPrepared"
    const val KEY_PREPARED = "prepared"
}
