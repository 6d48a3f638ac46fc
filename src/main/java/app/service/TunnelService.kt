package app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The bound status service ("shs"): ServiceBinderHolder and DownloadService bind it and talk to
 * the Clash core through its [StatusBinder].
 */
class TunnelService : Service() {
    /**
     * Created on the first bind; every later client gets the same binder.
     */
    private val binder by lazy { StatusBinder(applicationContext) }

    override fun onBind(intent: Intent?): IBinder = binder
}
