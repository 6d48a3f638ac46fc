/*
 * Singleton that prepares the app's configuration profile. Under its own mutex, install rebuilds
 * the processing directory from either sourceUrl or the bundled asset. It then copies that
 * directory into an imported directory keyed by uuidLazy, broadcasts the version and records it.
 * sourceUrl must be set before install is called to have any effect. Separate helpers broadcast a
 * node name or a uuid.
 */
package app.profile

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import app.core.AppContainer
import callback.TaskCallback
import app.clash.BridgeHelper
import intents.Intents
import app.ui4.UiHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import store.AppContainerHolder
import task.NavTask

object ProfileInstaller {
    val configUuid: String = "1199c528-e911-4b04-a285-2ad8855949a3"
    val assetName: String = "5d608a37"
    // The raw profile that ProfileFetcher writes under filesDir/local, and the FilesProvider
    // document root it is served under.
    val profileFileName: String = "config.yaml"
    val documentRoot: String = "local"
    /**
     * Serializes install calls so that two installs never clear and refill the processing
     * directory at the same time.
     */
    val mutex: Mutex = Mutex()
    
    
    fun broadcastNodeName(application: Application, nodeName: String) {
        val intent = Intent(Intents.nodeAction).apply {
            putExtra("node_name", nodeName)
        }
        UiHelpers.broadcast(application, intent)
    }

    fun broadcastUuid(context: ContextWrapper, uuid: String) {
        val intent = Intent(Intents.uuidAction).apply {
            putExtra("uuid", uuid.toString())
        }
        UiHelpers.broadcast(context, intent)
    }

    suspend fun install(version: String) {
        mutex.withLock {
            val applicationContext = AppContainer.application()
            val configDir = ProfileDirs.processing(applicationContext)
            // Clearing first keeps files from an earlier install out of the copy made below.
            configDir.deleteRecursively()
            configDir.mkdirs()

            // Fetch from the configured source when set, otherwise copy the bundled asset
            if (sourceUrl.length > 0) {
                // The core fetches and validates the profile; await waits for it to finish before
                // the files are copied below, and rethrows its failure.
                BridgeHelper.fetchAndValidate(ProfileDirs.processing(applicationContext), sourceUrl, true, TaskCallback(15)).await()
            } else {
                withContext(Dispatchers.IO, CopyAssetJob(applicationContext))
            }

            val profileDir = ProfileDirs.imported(applicationContext)
            // The lazy value is the MD5 hex of the package name, always 32 characters, so a given
            // package always maps to the same directory.
            val uuid = uuidLazy.value as String
            val profilePath = profileDir.resolve(uuid)

            if (!profilePath.exists()) {
                profilePath.mkdirs()
            }

            // overwrite = true replaces files a previous install left in the target, but files
            // missing from the new profile stay there.
            ProfileDirs.processing(applicationContext).copyRecursively(profilePath, overwrite = true)

            val broadcast = Intents.installAction
            val versionIntent = Intent(broadcast)
                .putExtra("uuid", uuidLazy.value as String)
                .putExtra("version", version)
            UiHelpers.broadcast(applicationContext, versionIntent)
            // This is stored only after the copy and broadcast, so a failed fetch leaves the
            // previously prepared version unchanged.
            AppContainerHolder(applicationContext).preparedVersion = version
        }
    }

    var sourceUrl: String = ""

    // Lazy uuid field
    val uuidLazy = lazy { AppContainer.context().packageName.encodeUtf8().md5().hex() }

    val nameLazy = lazy { (AppContainer.context().packageName + ":config").encodeUtf8().md5().hex() }

    var navTask: NavTask? = null
}
