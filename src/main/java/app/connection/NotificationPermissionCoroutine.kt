/*
 * On Android 13 (API 33) and later, this asks for the notification permission only when
 * POST_NOTIFICATIONS is not yet granted. It runs PermissionRequestTask with the given callback on
 * the main dispatcher and suspends until that task finishes.
 */
package app.connection

import android.os.Build
import app.core.MainApplication
import app.permission.PermissionRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat

// Requests the notification permission on the main thread when it is missing
class NotificationPermissionCoroutine(context: MainApplication, callback: PermissionRequester):
    suspend (CoroutineScope) -> Unit {

    val context = context
    val callback = callback

    override suspend fun invoke(scope: CoroutineScope) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // This only runs after both the API-level check and the permission check pass. On
            // older devices, or when the permission is already held, invoke returns without
            // touching the main thread.
            withContext(Dispatchers.Main, PermissionRequestTask(callback))
        }
    }
}
