// Stands in for the Clash client's connector over a bound service binder, which no Maven registry serves.
package client

import android.os.IBinder

class ServiceConnector(val service: IBinder) {
    val isAlive: Boolean
        get() = service.isBinderAlive
}
