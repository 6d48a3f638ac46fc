/*
 * Serves a trace body from a local server and points net:trace_url at it. It then runs
 * ProfileReloadJob once and checks the parsed answer.
 */
package app.connect

import app.Wait
import app.LocalServer
import app.core.AppContainer
import app.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network check after connecting: a trace request to the address of the net:trace_url setting. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckTest {
    @Test
    fun traceAnswerIsParsed() {
        LocalServer { "fl=1\nip=203.0.113.7\ncolo=NRT\nloc=JP\nhttp=http/1.1\n" }.use { server ->
            AppPreferences.instance.prefs!!.edit().putString("net:trace_url", server.url).commit()
            // The ip line comes back as what, colo as colo, and loc as line.
            val info = Wait.on { ProfileReloadJob(NetworkStateViewModel(AppContainer.application())).run() }
            assertEquals("203.0.113.7", info.what)
            assertEquals("NRT", info.colo)
            assertEquals("JP", info.line)
        }
    }
}
