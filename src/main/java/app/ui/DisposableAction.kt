/*
 * Runs one of five cleanup actions on dispose, chosen by kind, with owner, key and extra cast to
 * different types for each kind. It ends a lifecycle, detaches an observer, saves or drops a
 * registry's state, completes a navigation entry, or removes a key from a list and a cache.
 * Mismatched arguments fail only when dispose runs.
 */
package app.ui

import app.transact.LifecycleHolderDummy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r_2

import com.google.android.gms.internal.measurement.k2_2

import app.dispatch.TaggedDispatcher

import kotlin.jvm.internal.x_2

import lazylist.LazyCache

import nav.NavEntry
import nav.Navigator

import navhost.NavigatorImpl

import observers.ComposeObserver

import runtime.DisposableHandle

import saveable.SaveableHolder
import saveable.SaveableRegistry

import snapshots.StateList

class DisposableAction(
    val owner: Any?,
    val key: Any?,
    val extra: Any?,
    val kind: Int
) : DisposableHandle {

    override fun dispose() {
        when (kind) {
            0 -> {
                k2_2.s(owner as r_2, key as TaggedDispatcher)
                (extra as LifecycleHolder).lifecycleRegistry.e(Lifecycle.State.DESTROYED)
                return
            }
            1 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(key as ComposeObserver)
                val holder = (extra as x_2).X as LifecycleHolderDummy
                return
            }
            2 -> {
                val holder = owner as SaveableHolder
                val removed = holder.registries.remove(key)
                val registry = extra as SaveableRegistry
                // State is saved only when the registry removed for key is this same instance. An
                // empty save removes any old entry instead of storing an empty one.
                if (removed === registry) {
                    val saved = registry.save()
                    if (saved.isEmpty()) {
                        holder.savedStates.remove(key)
                    } else {
                        holder.savedStates.put(key, saved)
                    }
                }
                return
            }
            3 -> {
                val navigator: Navigator = owner as NavigatorImpl
                val entry = key as NavEntry
                // The entry is completed in the navigator's state before it is removed from the
                // list.
                navigator.state().complete(entry)
                (extra as StateList).remove(entry)
                return
            }
            else -> {
                val list = owner as StateList
                list.remove(key)
                (extra as LazyCache).entries.remove(key)
                return
            }
        }
    }
}
