package app.service

import android.os.IBinder
import android.os.IInterface

/**
 * The bound status service of the VPN process (ServiceBinderHolder.awaitBinder): the local
 * binder when bound in the same process, otherwise [ShsServiceProxy] over the remote binder.
 */
interface ShsService : IInterface

/** ShsService is also called ServiceBinder. */
typealias ServiceBinder = ShsService

class ShsServiceProxy(val remote: IBinder) : ShsService {
    override fun asBinder(): IBinder = remote
}
