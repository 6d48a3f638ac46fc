/*
 * Suspend task that streams the bundled profile asset into the processing directory as config.yaml
 * and returns the number of bytes copied.
 */
package app.profile

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import okio.BufferedSink
import okio.buffer
import okio.sink
import okio.source
import java.io.InputStream

internal class CopyAssetJob(
    private val application: Application
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        var totalBytes = 0L

        application.assets.open(ProfileInstaller.assetName).use { input: InputStream ->
            val source = input.source().buffer()
            source.use { src ->
                ProfileDirs.processing(application).resolve("config.yaml").sink().buffer().use { sink: BufferedSink ->
                    var bytesRead: Long
                    // Reads up to 8192 bytes at a time straight into the sink's buffer until the
                    // source reports end of stream with -1, so no separate copy array is needed.
                    while ((src.read(sink.buffer, 8192L).also { bytesRead = it }) != -1L) {
                        totalBytes += bytesRead
                        // Writes out only complete segments on each pass; the remainder is flushed
                        // when use closes the sink.
                        sink.emitCompleteSegments()
                    }
                }
            }
        }

        return totalBytes
    }
}
