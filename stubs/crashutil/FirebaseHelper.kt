// Stand-in for firebase-crashlytics' internal CommonUtils (resource lookup and quiet close).
package crashutil

import android.content.Context
import android.util.Log
import java.io.Closeable
import java.io.IOException

object FirebaseHelper {
    @JvmStatic
    fun getResourceId(context: Context, key: String, resourceType: String): Int =
        context.resources.getIdentifier(key, resourceType, context.packageName)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
