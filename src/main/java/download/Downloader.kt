package download

import android.net.Uri
import app.core.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Fetches a Clash profile into `<dir>/config.yaml`: an http(s) URL through OkHttp, a content:// URI
 * (the raw profile that ProfileFetcher serves through the app's FilesProvider) through the
 * ContentResolver. The result fails with the download's error.
 */
object Downloader {
    private val client: OkHttpClient by lazy { OkHttpClient() }

    // force is the Clash core's fetch flag (fetch the proxy providers again); a plain download has
    // nothing cached to skip.
    fun download(dir: File, url: String, force: Boolean, callback: (Any?) -> Unit): Deferred<Unit> =
        CoroutineScope(Dispatchers.IO).async {
            dir.mkdirs()
            val target = dir.resolve("config.yaml")
            val bytes = if (Uri.parse(url).scheme == "content") {
                val input = AppContainer.context().contentResolver.openInputStream(Uri.parse(url))
                    ?: throw FileNotFoundException(url)
                save(input, target)
            } else {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    save(response.body!!.byteStream(), target)
                }
            }
            callback(bytes)
        }

    private fun save(input: InputStream, target: File): Long =
        input.source().buffer().use { src -> target.sink().buffer().use { it.writeAll(src) } }
}
