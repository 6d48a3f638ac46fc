package app.profile

import android.content.Context
import java.io.File

/**
 * The Clash profile directories under filesDir: the work directory a profile is downloaded or
 * copied into, and the installed profiles, one subdirectory per profile uuid.
 */
object ProfileDirs {
    /**
     * Both only resolve the path; neither creates the directory, so callers must.
     */
    @JvmStatic
    fun processing(context: Context): File = context.filesDir.resolve("processing")

    @JvmStatic
    fun imported(context: Context): File = context.filesDir.resolve("imported")
}
