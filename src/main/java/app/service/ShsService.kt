package app.service

import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import app.selection.RequestPolicy
import app.ui.NodeHealth

/**
 * The bound status service of the VPN process (ServiceBinderHolder.awaitBinder): the local
 * binder when bound in the same process, otherwise [ShsServiceProxy] over the remote binder.
 */
interface ShsService : IInterface {
    /** The Clash core's query API. */
    fun getProxy(): CoreProxy

    /** Selections of the core's select groups. */
    val session: CoreSession

    /** Loads the installed profile into the core. */
    fun loadProfile(name: String)

    /** Runs a health check of the named group, or of every group for an empty name. */
    fun refreshNodes(name: String)
}

/** ShsService is also called ServiceBinder. */
typealias ServiceBinder = ShsService

/** One answer of the core. */
class CoreValue<T>(val value: T)

/** The core's selections: the node of the "PROXY" group ([selected]) and of every select group. */
class CoreSelections(val selected: String, val all: Map<String, String>)

/**
 * StatusBinder implements it; every call blocks until the core answers.
 */
interface CoreProxy {
    /** The group's state as the core's JSON ({name, type, now, proxies: [{name, delay}]}). */
    fun getString(name: String, policy: RequestPolicy): CoreValue<String>

    /** Runs the group's health check and answers one health per proxy of the group. */
    fun checkHealth(name: String): List<NodeHealth>

    /**
     * selected is the "PROXY" group's node, empty when the core has no such select group.
     */
    fun getSelections(): CoreSelections

    fun loadProfile(name: String)
}

interface CoreSession {
    /** Selects [name] in the select group [group]; false when the core refuses. */
    fun select(group: String, name: String): Boolean
}

/**
 * Wraps a binder from another process; every member but asBinder throws RemoteException, so
 * callers must hold the local binder to query the core.
 */
class ShsServiceProxy(val remote: IBinder) : ShsService {
    override fun asBinder(): IBinder = remote

    // The status service runs in the app's process, so its binder is always the local object; a
    // binder from another process has no transaction protocol to answer these calls.
    private fun remoteCall(): Nothing = throw RemoteException("status service is not in this process")

    /**
     * Thrown at once; nothing is sent over remote.
     */
    override fun getProxy(): CoreProxy = remoteCall()

    override val session: CoreSession get() = remoteCall()

    override fun loadProfile(name: String) = remoteCall()

    override fun refreshNodes(name: String) = remoteCall()
}
