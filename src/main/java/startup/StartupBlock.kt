package startup

import androidx.activity.ComponentActivity
import app.achievement.resumeLambda
import app.achievement.splashDelayLambda
import app.encoding.ParcelEncoder
import java.lang.ref.Reference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The startup coroutine of the awake-splash host (ParcelEncoder kind 3), run in the host
 * activity's lifecycle scope: it shows the host's awake splash on each return to the foreground, and
 * 30 s after the start it preloads the host's ad, unless premium.
 */
class StartupBlock(val host: ParcelEncoder, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The host's first field holds a reference to the activity; once it is cleared, nothing
        // starts.
        val activity = (host.first as Reference<*>).get() as ComponentActivity? ?: return
        // Launched separately so the resume handler runs alongside the splash delay below instead
        // of waiting for it.
        scope.launch { resumeLambda(host) }
        splashDelayLambda(activity, host, scope)
    }
}
