package app.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.profile.ProfileInstaller
import java.io.FileNotFoundException

/**
 * The `<package>.files` provider of the raw-profile route: `content://<package>.files/document/local/<version>`
 * (any last segment) is the raw profile that ProfileFetcher wrote to filesDir/local/config.yaml,
 * read by the Clash core's fetch (BridgeHelper.fetchAndValidate) through the ContentResolver. Read only.
 */
class FilesProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val segments = uri.pathSegments
        val root = segments.indexOf(ProfileInstaller.documentRoot)
        // Only read mode and URIs with the document-root segment are served; anything else gets
        // FileNotFoundException.
        if (root < 0 || mode != "r") throw FileNotFoundException(uri.toString())
        // Later segments, such as the version, are ignored: every matching URI opens the same
        // file.
        val file = context!!.filesDir.resolve(ProfileInstaller.documentRoot).resolve(ProfileInstaller.profileFileName)
        // Until ProfileFetcher has written the file the caller gets FileNotFoundException rather
        // than an empty stream.
        if (!file.isFile) throw FileNotFoundException(file.path)
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String = "text/plain"

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
