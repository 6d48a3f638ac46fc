package startup

import app.encoding.ParcelEncoder
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The startup coroutine of the awake-splash host (ParcelEncoder kind 3), run in the host
 * activity's lifecycle scope.
 */
class StartupBlock(val host: ParcelEncoder, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.log("splash", "awake splash host started for ${host.second}")
    }
}
