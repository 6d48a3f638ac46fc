/*
 * Runs checkConnection with an empty argument, registers a receiver that forwards to a
 * ProfileEventListener, and runs the check a second time only if the first one returned false.
 */
package app.connect

import android.app.Application
import app.profile.ProfileReceiver as TaggedHolder

suspend fun ProfileViewModel.startup(context: Application) {
    val check = checkConnection("")

    val receiver =
        TaggedHolder(context).apply {
            this.slotB.add(ProfileEventListener(this@startup))
            registerReceiver()
        }

    if (check) return
    checkConnection("")
}
