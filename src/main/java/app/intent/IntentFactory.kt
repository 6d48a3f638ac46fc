package app.intent

import android.content.Context
import android.content.Intent
import app.core.PingActivity

/** Builds the intent of the ping keep-alive service bound by the tunnel's PingLoop. */
object IntentFactory {
    @JvmField
    var creator: ((Context) -> Intent)? = { Intent(it, PingActivity::class.java) }
}
