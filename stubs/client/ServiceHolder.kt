// Stands in for the Clash client's holder of the bound service binder, which no Maven registry serves.
package client

import android.os.IBinder

class ServiceHolder {
    @Volatile
    var service: IBinder? = null
}
