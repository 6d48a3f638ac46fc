// Stands in for firebase-sessions' CrashEventReceiver (not served to this build): there are no sessions to
// notify.
package com.google.firebase.sessions.api

object CrashEventReceiver {
    @JvmStatic
    fun notifyCrashOccurred() {
    }
}
