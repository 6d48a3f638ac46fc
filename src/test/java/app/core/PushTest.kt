/*
 * Builds MessagingService and calls its message and token callbacks directly. It then checks that
 * the "fcm" log mentions both the message id and the token.
 */
package app.core

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Push messages: the messaging service logs each message's id and each new token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun messageIdAndTokenAreLogged() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // The message id is read from the bundle's google.message_id key.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("google.message_id", "m-42") }))
        service.onNewToken("tok-1")
        val lines = ShadowLog.getLogsForTag("fcm").map { it.msg }
        // Passing all the fcm lines as the failure message shows what was actually logged.
        assertTrue(lines.toString(), lines.any { "m-42" in it })
        assertTrue(lines.any { "tok-1" in it })
    }
}
