package service.remote

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The background service that hosts the profile manager; clients bind to it and talk to
 * [ProfileManagerStub].
 */
class ClashService : Service() {
    val impl: ProfileManager = ProfileStore()

    /**
     * Built on the first bind; every later bind gets the same stub.
     */
    private val binder by lazy { ProfileManagerStub(this) }

    override fun onBind(intent: Intent?): IBinder = binder
}
