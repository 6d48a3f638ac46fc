/*
 * Keeps an application-level context and, once started, registers one lifecycle-callbacks object
 * on the Application that fans each activity event out to the entries of listeners. Each dispatch
 * iterates a copy of the list, so a listener that adds or removes entries during an event does not
 * disturb the loop. Entries that are null or not lifecycle callbacks are skipped. start does
 * nothing unless the context is an Application, and it registers only once.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Holds the application context and forwards activity lifecycle events to [listeners] (those that
 * are [Application.ActivityLifecycleCallbacks]) once [start] is called.
 */
class TaggedHolder(context: Context) {
    /**
     * Falls back to the given context when applicationContext is null. start works only if the
     * result is an Application.
     */
    val context: Context = context.applicationContext ?: context

    @JvmField
    val listeners = ArrayList<Any?>()

    private var started = false

    fun start() {
        // The Application check comes before the flag, so a call with a non-Application context
        // returns early and leaves started false.
        val application = context as? Application ?: return
        if (started) return
        started = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private fun each(block: (Application.ActivityLifecycleCallbacks) -> Unit) {
                listeners.toList().forEach { if (it is Application.ActivityLifecycleCallbacks) block(it) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                each { it.onActivityCreated(activity, savedInstanceState) }

            override fun onActivityStarted(activity: Activity) = each { it.onActivityStarted(activity) }

            override fun onActivityResumed(activity: Activity) = each { it.onActivityResumed(activity) }

            override fun onActivityPaused(activity: Activity) = each { it.onActivityPaused(activity) }

            override fun onActivityStopped(activity: Activity) = each { it.onActivityStopped(activity) }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
                each { it.onActivitySaveInstanceState(activity, outState) }

            override fun onActivityDestroyed(activity: Activity) = each { it.onActivityDestroyed(activity) }
        })
    }

    companion object {
        // The one holder made from the application context, set under the class lock by its creator.
        @JvmField
        var instance: TaggedHolder? = null
    }
}
