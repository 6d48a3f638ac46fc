package app.clash

import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import com.github.kr328.clash.service.FilesProvider
import files.FileResolver
import java.io.File
import java.io.FileNotFoundException

/**
 * The "<package>.files" provider. ProfileFetcher writes an inline profile to files/local/config.yaml
 * and hands out content://<package>.files/document/local/<node version>; every document of the
 * "local" root opens that file. Other document ids resolve under the files directory.
 */
class ProfileFilesProvider : FilesProvider() {
    private val resolver by lazy { FileResolver(context!!) }

    override fun onCreate(): Boolean = true

    private fun fileOf(documentId: String): File =
        if (documentId.substringBefore('/') == LOCAL_ROOT) resolver.resolve("$LOCAL_ROOT/$LOCAL_PROFILE")
        else resolver.resolve(documentId)

    override fun queryRoots(projection: Array<out String>?): Cursor =
        MatrixCursor(projection ?: ROOT_COLUMNS).apply {
            newRow().add(DocumentsContract.Root.COLUMN_ROOT_ID, LOCAL_ROOT)
                .add(DocumentsContract.Root.COLUMN_DOCUMENT_ID, LOCAL_ROOT)
                .add(DocumentsContract.Root.COLUMN_TITLE, LOCAL_ROOT)
                .add(DocumentsContract.Root.COLUMN_FLAGS, 0)
        }

    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor {
        val file = fileOf(documentId)
        if (!file.exists()) throw FileNotFoundException(documentId)
        return MatrixCursor(projection ?: DOCUMENT_COLUMNS).apply {
            newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId)
                .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, file.name)
                .add(DocumentsContract.Document.COLUMN_MIME_TYPE, "text/plain")
                .add(DocumentsContract.Document.COLUMN_SIZE, file.length())
                .add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(DocumentsContract.Document.COLUMN_FLAGS, 0)
        }
    }

    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection ?: DOCUMENT_COLUMNS)

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor {
        val file = fileOf(documentId)
        if (!file.isFile) throw FileNotFoundException(documentId)
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    companion object {
        // ProfileInstaller.documentRoot and ProfileInstaller.profileFileName
        const val LOCAL_ROOT = "local"
        const val LOCAL_PROFILE = "config.yaml"

        private val ROOT_COLUMNS = arrayOf(
            DocumentsContract.Root.COLUMN_ROOT_ID,
            DocumentsContract.Root.COLUMN_DOCUMENT_ID,
            DocumentsContract.Root.COLUMN_TITLE,
            DocumentsContract.Root.COLUMN_FLAGS,
        )
        private val DOCUMENT_COLUMNS = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_FLAGS,
        )
    }
}
