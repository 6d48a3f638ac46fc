package app.shs

import app.service.ShsService

/** The tunnel ("shs") status binder a BoundServiceConnection of kind 1 publishes; null while unbound. */
class ShsStateHolder {
    /**
     * Volatile, so a binder set or cleared on one thread is seen by readers on other threads
     * without a lock.
     */
    @Volatile
    var state: ShsService? = null
}
