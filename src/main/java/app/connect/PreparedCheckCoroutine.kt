/*
 * Decides whether a profile is prepared by calling currentPrepared on the provider to get a
 * "prepared" string and by asking the service proxy whether it has a current profile. A non-empty
 * uiState must equal that string exactly. An empty uiState accepts either a non-empty string or a
 * current profile.
 */
package app.connect

import android.net.Uri
import app.logging.AppLog as Logger
import app.provider.ProviderContract
import app.status.ServiceBinderHolder

suspend fun preparedCheck(uiState: String): Boolean {
    val service = ServiceBinderHolder.getProxy()

    val cursor =
        try {
            service.context.contentResolver
                .call(
                    Uri
                        .Builder()
                        .scheme("content")
                        .authority(ProviderContract.authority)
                        .build(),
                    "currentPrepared",
                    null,
                    null,
                )?.getString("prepared")
        } catch (e: Exception) {
            // When the call throws, cursor is null. A non-empty uiState then returns false, and an
            // empty one depends only on hasCurrentProfile.
            Logger.error("Query prepared version: $e", e)
            null
        }

    val b = ServiceBinderHolder.getProxy().hasCurrentProfile()
    return if (uiState.length > 0) {
        val equals = uiState == cursor
        Logger.log("vpv", "profile prepared, restore ui state ($cursor) [$uiState]")
        equals
    } else if (!cursor.isNullOrEmpty() || b) {
        Logger.log("vpv", "profile prepared, restore ui state")
        true
    } else {
        false
    }
}
