// Stands in for androidx.savedstate.Recreator, which is internal to androidx.savedstate: on ON_CREATE it
// runs onRecreated for each SavedStateRegistry.AutoRecreated class saved under "androidx.savedstate.Restarter"
// (see SavedStateRestarter).
package app.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * On ON_CREATE, runs onRecreated for each class the restored state lists; any other event is
 * simply ignored, where androidx's Recreator throws.
 */
class Recreator(private val owner: SavedStateRegistryOwner) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) return
        source.lifecycle.removeObserver(this)
        val bundle = owner.savedStateRegistry.consumeRestoredStateForKey("androidx.savedstate.Restarter") ?: return
        val classes = bundle.getStringArrayList("classes_to_restore") ?: return
        for (name in classes) {
            val type = Class.forName(name, false, Recreator::class.java.classLoader)
                .asSubclass(SavedStateRegistry.AutoRecreated::class.java)
            val constructor = type.getDeclaredConstructor().apply { isAccessible = true }
            constructor.newInstance().onRecreated(owner)
        }
    }
}
