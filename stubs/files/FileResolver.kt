// Stands in for the Clash service's FileResolver, which maps document ids of FilesProvider to files under
// the app's files directory; no Maven registry serves it.
package files

import android.content.Context
import java.io.File

class FileResolver(val context: Context) {
    fun resolve(documentId: String): File = File(context.filesDir, documentId)
}
