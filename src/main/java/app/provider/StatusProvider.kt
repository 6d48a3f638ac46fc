package app.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import store.AppContainerHolder

/**
 * Answers "currentProfile" with the profile the VPN service runs ("name"), or no name while it is
 * stopped, and "currentPrepared" with the installed profile version ("prepared"). The service calls [setRunning] when it starts and stops, which also sends
 * ACTION_SERVER_RUNNING_CHANGED to the app's own receivers.
 */
class StatusProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    /**
     * Any method other than the two below answers null.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        return when (method) {
            // An empty Bundle, never null, while stopped; callers detect stopped by KEY_NAME being
            // absent.
            ProviderContract.METHOD_CURRENT_PROFILE -> Bundle().apply { currentProfile?.let { putString(ProviderContract.KEY_NAME, it) } }
            // The value may be null when no version has been prepared yet.
            ProviderContract.METHOD_CURRENT_PREPARED -> Bundle().apply { putString(ProviderContract.KEY_PREPARED, AppContainerHolder(context!!).preparedVersion) }
            else -> null
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /**
         * Volatile because setRunning writes it and call() reads it on whatever threads each runs.
         */
        @Volatile
        @JvmStatic
        var currentProfile: String? = null
            private set

        /** Records the running profile (null = stopped) and tells the app's receivers. */
        @JvmStatic
        fun setRunning(context: Context, profile: String?) {
            // Set before the broadcast, so a receiver in this process that calls "currentProfile"
            // on hearing it sees the new value.
            currentProfile = profile
            // setPackage keeps the broadcast inside this app; EXTRA_RUNNING is false exactly when
            // profile is null.
            context.sendBroadcast(
                Intent(ProviderContract.ACTION_SERVER_RUNNING_CHANGED)
                    .setPackage(context.packageName)
                    .putExtra(ProviderContract.EXTRA_RUNNING, profile != null)
            )
        }
    }
}
