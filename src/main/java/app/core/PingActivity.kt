package app.core

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.logging.AppLog
import app.service.PingService

/** The keep-alive service the tunnel's PingLoop binds and pings every 5 s (a Service, despite the name). */
class PingActivity : Service() {
    private val binder = object : Binder(), PingService {
        override fun asBinder(): IBinder = this

        override fun ping(n: Int) {
            AppLog.log("tun:ping", "ping $n")
        }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Only the first transaction code is handled here; other codes fall back to the Binder
            // default.
            if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
            // Reads one int as the ping number and leaves the reply empty.
            ping(data.readInt())
            return true
        }
    }

    /**
     * Every bind receives the same binder.
     */
    override fun onBind(intent: Intent?): IBinder = binder
}
