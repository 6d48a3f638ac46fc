package app.service

import android.content.Context
import android.os.Binder
import android.os.IBinder
import app.selection.RequestPolicy
import app.ui.NodeHealth
import kotlinx.coroutines.runBlocking
import service.ServiceController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The status service's binder (TunnelService.onBind): the Clash core API over [CoreRuntime]. Calls
 * block like binder calls do; callers make them off the main thread.
 */
class StatusBinder(private val context: Context) : Binder(), ShsService, CoreProxy, CoreSession, ServiceController {
    /**
     * compareAndSet on this flag admits one check at a time; whoever finishes the check must set
     * it back to false, or every later refresh is dropped.
     */
    override val healthChecking = AtomicBoolean()

    override fun asBinder(): IBinder = this

    override fun getProxy(): CoreProxy = this

    override val session: CoreSession get() = this

    /**
     * runBlocking holds the calling binder thread until the load is done.
     */
    override fun loadProfile(name: String) = runBlocking { CoreRuntime.load(context, name) }

    override fun refreshNodes(name: String) = runBlocking {
        CoreRuntime.ensureLoaded(context)
        // A refresh asked while a check runs is dropped.
        if (healthChecking.compareAndSet(false, true)) HealthCheckJob(this@StatusBinder, name)
    }

    override fun getString(name: String, policy: RequestPolicy): CoreValue<String> = runBlocking {
        CoreRuntime.ensureLoaded(context)
        // Health checks run before the group is read, so the JSON carries fresh delays.
        if (policy == RequestPolicy.Refresh) CoreRuntime.refresh(name)
        CoreValue(CoreRuntime.queryGroup(name))
    }

    override fun checkHealth(name: String): List<NodeHealth> = runBlocking {
        CoreRuntime.ensureLoaded(context)
        // A group the core does not know has no health.
        runCatching { CoreRuntime.checkHealth(name) }.getOrDefault(emptyList())
    }

    override fun getSelections(): CoreSelections = runBlocking {
        CoreRuntime.ensureLoaded(context)
        val all = CoreRuntime.selections()
        // An empty selected when there is no "PROXY" select group.
        CoreSelections(all["PROXY"].orEmpty(), all)
    }

    override fun select(group: String, name: String): Boolean = runBlocking {
        CoreRuntime.ensureLoaded(context)
        CoreRuntime.select(group, name)
    }
}
